/*
 * Holds a constant zero and builds a DefaultValue of zero at class load, keeping no reference to
 * it.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final int VALUE;

    static {
        VALUE = 0;
        new DefaultValue(0);
    }
}
