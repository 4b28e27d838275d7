/*
 * Copies a Categorized's id once at construction and returns that fixed value from getId.
 */
package unnamed;

public final class ResolvedId implements Identifiable {
    public final String value;

    public ResolvedId(Categorized category) {
        this.value = category.getId();
    }

    @Override
    public String getId() {
        return this.value;
    }
}
