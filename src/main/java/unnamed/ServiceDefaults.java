/*
 * Holds a zero DEFAULT_VALUE; its static initializer reads OtherDefaults.VALUE.
 */
package unnamed;

public abstract class ServiceDefaults {
    public static final int DEFAULT_VALUE = 0;

    static {
        int otherValue = OtherDefaults.VALUE;
    }
}
