/*
 * Immutable name and optional description; the one-argument constructor leaves the description
 * null.
 */
package unnamed;

public final class LocalizedText implements Provider2 {
    public final String name;
    public final String description;

    public LocalizedText(String name, String description) {
        // getClass() throws NullPointerException on a null name, so name is never null.
        name.getClass();
        this.name = name;
        this.description = description;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public LocalizedText(String name) {
        this(name, null);
    }
}
