/*
 * Annotation with one required string value and no retention or target of its own.
 */
package run.halo.app.theme.finders;

public @interface Finder {

    String value();
}
