/*
 * A config value holding a list of indexable nested properties, with the nested-properties flag
 * fixed at false. Equality, hashing and the text form all cover that constant flag together with
 * the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class IndexNestedPropertiesConfig extends PairAccess {
    public final ArrayList indexableNestedProperties;

    public IndexNestedPropertiesConfig(ArrayList arrayList) {
        this.indexableNestedProperties = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IndexNestedPropertiesConfig) {
            // The flag comparison is always true, so equality reduces to comparing the two lists.
            return Boolean.FALSE.equals(Boolean.FALSE) && this.indexableNestedProperties.equals(((IndexNestedPropertiesConfig) obj).indexableNestedProperties);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same constant along with the list, so equal lists give equal hashes,
        // consistent with equals.
        return Objects.hash(Boolean.FALSE, this.indexableNestedProperties);
    }

    @Override
    public final String toString() {
        return "{indexNestedProperties: false, indexableNestedPropertiesList: " + this.indexableNestedProperties + "}";
    }
}
