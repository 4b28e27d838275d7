/*
 * Base for stores backed by a named SharedPreferences file: subclasses supply the name, and each
 * access reopens that file in private mode through the application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public abstract class PrefsStore {

	private final Context context;

	public PrefsStore(Context context) {
		this.context = Objects.requireNonNull(context);
	}

	/**
	 * Clear a specific value.
	 */
	public void clear(String key) {
		// A null key throws NullPointerException and nothing is written.
		getPrefs()
				  .edit()
				  .remove(Objects.requireNonNull(key))
				  .apply();
	}

	/**
	 * Clear all values.
	 */
	public void clearAll() {
		getPrefs()
				.edit()
				.clear()
				.apply();
	}

	public abstract String getPrefsName();

	public final Context getContext() {
		return context;
	}

	public final SharedPreferences getPrefs() {
		return context
				  .getApplicationContext()
				  .getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
	}
}
