/*
 * Singleton yzd whose constructor wraps one new dgg in a b0e; get returns the b0e's field a cast
 * to dgg.
 */
package unnamed;

public final class SharedInstanceProvider implements yzd {
    public static final SharedInstanceProvider INSTANCE;
    public final b0e lazy;

    @Override
    public final Object get() {
        return (dgg) lazy.a;
    }

    static {
        INSTANCE = new SharedInstanceProvider();
    }

    public SharedInstanceProvider() {
        dgg initializer = new dgg();
        lazy = new b0e(initializer);
    }
}
