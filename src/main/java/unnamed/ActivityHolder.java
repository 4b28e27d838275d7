package unnamed;

/**
 * Pairs a KeySource with the key read from that source once, at construction.
 */
public final class ActivityHolder {
	public final KeySource source;
	public final JgKey key;

	public ActivityHolder(KeySource source) {
		this.source = source;
		key = source.key;
	}
}
