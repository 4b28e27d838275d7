package unnamed;

/**
 * Immutable pair of a string key and its ConfigValue.
 */
public final class TypedKeyValue {
	public final ConfigValue value;
	public final String key;

	public TypedKeyValue(String key, ConfigValue value) {
		this.value = value;
		this.key = key;
	}
}
