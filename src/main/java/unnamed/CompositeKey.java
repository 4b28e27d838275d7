/*
 * Key built from a name, a schema and an optional selection, compared field by field.
 */
package unnamed;

import java.util.Objects;

public final class CompositeKey {
    public String name;
    public KeySchema schema;
    public KeySelection selection;

    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        if(!(other instanceof CompositeKey)) {
            return false;
        }

        CompositeKey otherKey = (CompositeKey)other;
        // Dereferences this key's name and schema, so both must be set before comparing; selection
        // may be null on either side.
        return this.name.equals(otherKey.name) && this.schema.equals(otherKey.schema) && Objects.equals(this.selection, otherKey.selection) ? true : false;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys give equal hashes.
        return Objects.hash(new Object[]{this.name, this.schema, null, this.selection});
    }
}
