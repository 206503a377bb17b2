/*
 * Builds a Spring Data Sort from property and direction strings, keeping their order.
 */
package run.halo.app.infra.utils;

import java.util.List;

import org.springframework.data.domain.Sort;

public class SortUtils {

    public static Sort resolve(List<String> sort) {
        // For example, "name,desc" becomes a descending order on name, while "categoryId" alone
        // sorts ascending; an unknown direction makes fromString throw.
        return Sort.by(sort.stream()
                .map(item -> item.split(","))
                .map(parts -> parts.length > 1
                        ? new Sort.Order(Sort.Direction.fromString(parts[1]), parts[0]) : Sort.Order.by(parts[0]))
                .toList());
    }
}
