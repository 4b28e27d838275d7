/*
 * Holds a start index, a size and an item spec. Construction checks for a start below zero and a
 * size of zero or less.
 */
package unnamed;

public final class IndexRange {
    public final int startIndex;
    public final int size;
    public final ItemSpec spec;

    public IndexRange(int startIndex, int size, ItemSpec spec) {
        this.startIndex = startIndex;
        this.size = size;
        this.spec = spec;
        if (!(startIndex >= 0)) {
            ComposeChecks.requirementFailed("startIndex should be >= 0");
        }
        if (size <= 0) {
            ComposeChecks.requirementFailed("size should be > 0");
        }
    }
}
