/*
 * Checks filtering, sorting and paging through the sample finder, then runs the sample's main.
 */
package run.halo.app.ecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ProductFinderTest {

    @Test
    void list() {
        var page = Example.productFinder().list(Map.of("page", 2, "size", 1, "sort", List.of("name,desc"),
                "keyword", "Mug", "categoryId", 1)).block();
        assertEquals(2, page.getTotalElements());
        // Name descending puts Red Mug first, so this one-item page holds the second match.
        assertEquals("Blue Mug", page.getContent().get(0).name());
        Example.main(null);
    }
}
