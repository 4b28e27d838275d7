/*
 * Abstract constants base whose DEFAULT_FLAGS is set to zero in a static initializer.
 */
package unnamed;

public abstract class BaseConstants extends ConstantsBase {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
