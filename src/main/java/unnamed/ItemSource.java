/*
 * Abstract base whose subclasses each supply a CacheKey2 through getSource.
 */
package unnamed;

public abstract class ItemSource {

    public abstract CacheKey2 getSource();
}
