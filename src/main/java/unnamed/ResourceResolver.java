/*
 * Resolves a string to a resource; isSupported reports false unless an implementation overrides
 * it.
 */
package unnamed;

public interface ResourceResolver
{
    default boolean isSupported() {
        return false;
    }
    
    ResolvedResource resolve(final String p0);
}
