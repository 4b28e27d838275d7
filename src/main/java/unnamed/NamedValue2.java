/*
 * An immutable holder for one string fixed at construction.
 */
package unnamed;

public final class NamedValue2 {
    public final String value;

    public NamedValue2(String str) {
        this.value = str;
    }
}
