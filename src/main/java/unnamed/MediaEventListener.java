/*
 * Marker interface that adds no members to OptionalContext.
 */
package unnamed;

public interface MediaEventListener extends OptionalContext {}
