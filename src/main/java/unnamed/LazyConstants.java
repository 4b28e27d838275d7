/*
 * Exposes one lazily initialized dwd value, built from LazyInitializer 20 when the class loads.
 */
package unnamed;

public abstract class LazyConstants {
    public static final dwd lazyValue;

    static {
        dwd value = LazyFactory.lazyOf(new LazyInitializer((byte) 20));
        LazyFactory.lazyOf(new LazyInitializer((byte) 21));
        lazyValue = value;
    }
}
