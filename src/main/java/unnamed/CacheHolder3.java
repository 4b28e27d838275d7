/*
 * Pairs a ResourceSource with a HelperFactory that the constructor builds with kind byte 2.
 */
package unnamed;

public final class CacheHolder3 {
    public final ResourceSource source;
    public final HelperFactory helper;

    public CacheHolder3(ResourceSource resourceSource) {
        this.source = resourceSource;
        this.helper = new HelperFactory((byte) 2);
    }
}
