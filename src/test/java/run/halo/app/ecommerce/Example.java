/*
 * Builds a product finder over three fixed products and prints the products it lists for the
 * keyword Red, sorted by category.
 */
package run.halo.app.ecommerce;

import java.util.List;
import java.util.Map;

import run.halo.app.ecommerce.finder.ProductFinder;
import run.halo.app.ecommerce.finder.impl.ProductFinderImpl;
import run.halo.app.ecommerce.model.ProductResponse;
import run.halo.app.ecommerce.service.ProductUcService;

public class Example {

    static ProductFinder productFinder() {
        return new ProductFinderImpl(new ProductUcService(List.of(
                new ProductResponse(1L, "Red Mug", 1L),
                new ProductResponse(2L, "Blue Mug", 1L),
                new ProductResponse(3L, "Red Mug Rack", null))));
    }

    public static void main(String[] args) {
        // Red matches Red Mug and Red Mug Rack; ascending category order puts the rack, whose
        // category is null, last.
        productFinder().list(Map.of("keyword", "Red", "sort", List.of("categoryId"))).block().forEach(System.out::println);
    }
}
