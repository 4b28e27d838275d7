package unnamed;

/**
 * Holds two fixed flags. Equality is inherited from Object, so equal flags do not make two pairs
 * equal.
 */
public final class BooleanPair implements FlagHolder {
	public final boolean first;
	public final boolean second;

	public BooleanPair(boolean first, boolean second) {
		this.first = first;
		this.second = second;
	}
}
