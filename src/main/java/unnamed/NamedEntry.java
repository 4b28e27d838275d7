/*
 * Base type for entries that carry a fixed name.
 */
package unnamed;

public abstract class NamedEntry {
    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
