/*
 * Mutable holder of two strings, name and value, with no behavior.
 */
package unnamed;

public final class StringPair2 {
    public String name;
    public String value;
}
