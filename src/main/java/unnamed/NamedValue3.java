/*
 * A ReviewConfig carrying one name, rejected with NullPointerException when null.
 */
package unnamed;

public final class NamedValue3 implements ReviewConfig {
    public final String name;

    public NamedValue3(String name) {
        name.getClass();

        this.name = name;
    }
}
