/*
 * Turns a template's parameter map into a page request and a product query, then hands both to the
 * product service for the actual search. The map is first bound to a small record. Each field is
 * then checked and defaulted on its own, and only filters that pass reach the query builder.
 */
package run.halo.app.ecommerce.finder.impl;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

import reactor.core.publisher.Mono;

import run.halo.app.ecommerce.finder.ProductFinder;
import run.halo.app.ecommerce.model.ProductResponse;
import run.halo.app.ecommerce.service.ProductUcService;
import run.halo.app.infra.utils.SortUtils;
import run.halo.app.theme.finders.Finder;

import tools.jackson.databind.json.JsonMapper;

@Finder("productFinder")
@RequiredArgsConstructor
public class ProductFinderImpl implements ProductFinder {

    private final ProductUcService productUcService;

    @Override
    public Mono<Page<ProductResponse>> list(Map<String, Object> params) {
        // Keys missing from the map leave their record fields null, which the steps below replace
        // with defaults.
        var productListParams = JsonMapper.shared().convertValue(params, ProductListParams.class);
        // Pages are 1-based for callers, 0-based for PageRequest
        var page = Optional.ofNullable(productListParams.page())
                .filter(p -> p > 0)
                .map(p -> p - 1)
                .orElse(0);
        // Sizes outside 1 to 999 fall back to 10, so both 0 and 1000 give 10.
        var size = Optional.ofNullable(productListParams.size())
                .filter(s -> s > 0 && s < 1000)
                .orElse(10);
        var sort = Optional.ofNullable(productListParams.sort())
                .map(SortUtils::resolve)
                .orElse(Sort.unsorted());
        // For example, page 3 with no size or sort becomes index 2, size 10, unsorted.
        var pageable = PageRequest.of(page, size, sort);
        var queryBuilder = ProductUcService.ProductUcQuery.builder();
        // Blank keywords and non-positive category ids are left unset, so they do not narrow the
        // query.
        Optional.ofNullable(productListParams.keyword()).filter(k -> !k.isBlank()).ifPresent(queryBuilder::keyword);
        Optional.ofNullable(productListParams.categoryId()).filter(id -> id > 0L).ifPresent(queryBuilder::categoryId);
        return productUcService.query(queryBuilder.build(), pageable);
    }

    record ProductListParams(Integer page, Integer size, List<String> sort, String keyword, Long categoryId) {
    }
}
