package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper that builds a PreferenceStore from the config and resolves its file
 * name lazily. A ContextLambda, variant 6, computes the name on the first getPrefsName call.
 * clearAll wipes every key in the preferences returned by getPrefs().
 */
public final class NamedPreferences extends BasePreferences {
    public final PreferenceStore store;
    public final LazyValue prefsNameHolder;

    public NamedPreferences(final Context context, final StoreConfig config) {
        super(context);
        // The null check on context runs only after super(context) has already received it.
        context.getClass();
        this.store = new PreferenceStore(config);
        this.prefsNameHolder = LazyFactory.create(new ContextLambda(context, (byte)6));
    }

    @Override
    public final void clearAll() {
        final SharedPreferences.Editor edit = this.getPrefs().edit();
        edit.clear();
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        edit.apply();
    }

    @Override
    public final String getPrefsName() {
        return (String)this.prefsNameHolder.getValue();
    }
}
