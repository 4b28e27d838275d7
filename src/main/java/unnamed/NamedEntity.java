/*
 * Base class that gives subclasses one immutable name, set by the constructor.
 */
package unnamed;

public abstract class NamedEntity {
    public final String name;

    public NamedEntity(String name) {
        this.name = name;
    }
}
