/*
 * Answers product queries from an in-memory list: it filters, sorts by the pageable's orders, then
 * cuts one page, returning it in an already completed Mono along with the total number of matches.
 */
package run.halo.app.ecommerce.service;

import java.util.Comparator;
import java.util.List;

import lombok.Builder;
import lombok.RequiredArgsConstructor;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.util.comparator.Comparators;

import reactor.core.publisher.Mono;

import run.halo.app.ecommerce.model.ProductResponse;

@RequiredArgsConstructor
public class ProductUcService {

    /**
     * Fixed list given at construction; query only reads it.
     */
    private final List<ProductResponse> products;

    public Mono<Page<ProductResponse>> query(ProductUcQuery query, Pageable pageable) {
        // A null keyword or category skips that filter. Each sort order compares its named
        // property, with nulls last when ascending and first when descending, chained in order.
        // The zero identity keeps list order when no sort is given.
        var matches = products.stream()
                .filter(p -> query.keyword() == null || p.name().contains(query.keyword()))
                .filter(p -> query.categoryId() == null || query.categoryId().equals(p.categoryId()))
                .sorted(pageable.getSort().stream()
                        .map(order -> Comparator.comparing(
                                p -> new BeanWrapperImpl(p).getPropertyValue(order.getProperty()),
                                order.isAscending() ? Comparators.nullsHigh() : Comparators.nullsHigh().reversed()))
                        .reduce((a, b) -> 0, Comparator::thenComparing))
                .toList();
        // Offset and size come from the pageable; for example, offset 1 and size 1 over two
        // matches yields only the second.
        var content = matches.stream().skip(pageable.getOffset()).limit(pageable.getPageSize()).toList();
        return Mono.just(new PageImpl<>(content, pageable, matches.size()));
    }

    @Builder
    public record ProductUcQuery(String keyword, Long categoryId) {
    }
}
