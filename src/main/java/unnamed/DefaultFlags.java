/*
 * Abstract Flags subclass that adds only the constant DEFAULT_VALUE, which is 0.
 */
package unnamed;

public abstract class DefaultFlags extends Flags {
    public static final int DEFAULT_VALUE = 0;
}
