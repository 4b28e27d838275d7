/*
 * Read-only list view over every other slot of a backing array, reporting itself as partial. get
 * checks the index against count, reads slot 2i or 2i+1, and rejects a null entry.
 */
package unnamed;

import java.util.Objects;

public final class AlternatingValueList extends CompactImmutableList {
	public final transient Object[] elements;
	public final transient boolean shifted;
	public final transient int count;

	public AlternatingValueList(Object[] elements, int shifted, int count) {
		this.elements = elements;
		// Any nonzero value selects the odd slots; for example, with shifted=1, get(2) reads
		// elements[5].
		this.shifted = shifted != 0;
		this.count = count;
	}

	@Override
	public final boolean isPartial() {
		return true;
	}

	@Override
	public final Object get(int i) {
		IndexChecks.checkIndex(i, this.count);
		// Entries are stored in pairs; the shift selects the second slot of each pair.
		Object element = this.elements[i + i + (this.shifted ? 1 : 0)];
		Objects.requireNonNull(element);
		return element;
	}

	@Override
	public final int size() {
		return this.count;
	}
}
