/*
 * Holds one shared DefaultEntry instance, created once at class load.
 */
package unnamed;

public abstract class Defaults4 {

    public static final DefaultEntry EMPTY = new DefaultEntry();
}
