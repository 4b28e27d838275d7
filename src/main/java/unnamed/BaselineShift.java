/*
 * Immutable value wrapping one float multiplier, compared, hashed and printed by that float alone.
 */
package unnamed;

public final class BaselineShift {
	public final float multiplier;

	public BaselineShift(float multiplier) {
		this.multiplier = multiplier;
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof BaselineShift) {
			float other = ((BaselineShift) o).multiplier;
			// Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which is
			// consistent with Float.hashCode.
			if (Float.compare(multiplier, other) == 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(multiplier);
	}

	@Override
	public final String toString() {
		return StringConcat.concatFloat("BaselineShift(multiplier=", multiplier, ")");
	}
}
