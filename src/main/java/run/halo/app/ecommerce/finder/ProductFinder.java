/*
 * Declares a reactive lookup that turns a loose parameter map into one page of products.
 */
package run.halo.app.ecommerce.finder;

import java.util.Map;

import org.springframework.data.domain.Page;

import reactor.core.publisher.Mono;

import run.halo.app.ecommerce.model.ProductResponse;

public interface ProductFinder {

    Mono<Page<ProductResponse>> list(Map<String, Object> params);
}
