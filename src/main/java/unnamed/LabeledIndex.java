/*
 * Immutable pair of a label and an index, with value equality over both fields and a readable text
 * form.
 */
package unnamed;

import java.util.Objects;

public final class LabeledIndex {
    public final int index;
    public final String label;

    public LabeledIndex(String str, int i) {
        // A null label throws NullPointerException here, so equals, hashCode and toString can use
        // the label without checks.
        str.getClass();
        this.label = str;
        this.index = i;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LabeledIndex)) {
            return false;
        }
        LabeledIndex labeledIndex = (LabeledIndex) obj;
        return this.index == labeledIndex.index && this.label.equals(labeledIndex.label);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(this.label, Integer.valueOf(this.index));
    }

    @Override // java.lang.Object
    public String toString() {
        // An index of -1 hides the index: ("items", -1) prints items, while ("items", 2) prints
        // items[2].
        if (this.index == -1) {
            return this.label;
        }
        return this.label + "[" + this.index + "]";
    }
}
