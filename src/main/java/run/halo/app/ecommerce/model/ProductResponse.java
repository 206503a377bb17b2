/*
 * Immutable product record whose category identifier may be null.
 */
package run.halo.app.ecommerce.model;

public record ProductResponse(Long id, String name, Long categoryId) {
}
