/*
 * Immutable IntSource that returns the int fixed at construction.
 */
package unnamed;

public final class IntValueHolder implements IntSource {
	public final int value;

	public IntValueHolder(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}
}
