/*
 * Holds one shared VttDecoder, built once at class load with PolicyDefaults.DEFAULT.
 */
package unnamed;

public final class ServiceHolder2 {
    public static final VttDecoder instance;

    static {
        StableIdPolicy stableIdPolicy = PolicyDefaults.DEFAULT;
        instance = new VttDecoder(stableIdPolicy);
    }
}
