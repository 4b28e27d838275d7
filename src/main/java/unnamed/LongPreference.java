/*
 * Keeps a long preference in a volatile field, parsing stored strings as decimal longs, with a
 * fixed default.
 */
package unnamed;

public final class LongPreference extends BasePreference {
	public volatile long cachedValue;
	public final long defaultValue;

	public LongPreference(String key, PreferenceContext context, long defaultValue) {
		super(key, context);
		this.defaultValue = defaultValue;
	}

	@Override
	public final Object getDefault() {
		return defaultValue;
	}

	@Override
	public final Object parse(String str) {
		return Long.parseLong(str);
	}

	@Override
	public final Object cast(Object obj) {
		return (Long)obj;
	}

	@Override
	public final Object getValue() {
		return cachedValue;
	}

	@Override
	public final void setValue(Object obj) {
		// Unboxing throws ClassCastException for a non-Long value and NullPointerException for
		// null.
		cachedValue = (long)obj;
	}
}
