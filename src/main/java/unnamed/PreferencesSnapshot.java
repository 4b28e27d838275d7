/*
 * Copies a SharedPreferences store, optionally limited to a set of keys, in two passes. The first
 * pass filters the getAll() entries, and the second copies them into a map sized from the filtered
 * count, converting any Set value.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class PreferencesSnapshot {
    public final SharedPreferences prefs;
    public final Set<String> keys;

    public PreferencesSnapshot(SharedPreferences prefs, Set<String> keys) {
        this.prefs = prefs;
        this.keys = keys;
    }

    /** Copies the stored values (only the given keys, if any), turning sets into their converted form. */
    public final LinkedHashMap snapshot() {
        Map<String, ?> all = this.prefs.getAll();

        LinkedHashMap filtered = new LinkedHashMap<>();

        for (Map.Entry entry : all.entrySet()) {
            String key = (String) entry.getKey();
            Set<String> allowedKeys = this.keys;
            // A null key set means no filter; a requested key that is absent from the store simply
            // does not appear in the result.
            if (allowedKeys != null) {
                if (allowedKeys.contains(key)) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            } else {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }

        LinkedHashMap result = new LinkedHashMap<>(CollectionsUtil.mapCapacity(filtered.size()));

        for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Only Set values go through r0; strings, numbers and booleans are copied as they are.
            if (value instanceof Set) {
                value = CollectionsKt.r0((Iterable) value);
            }

            result.put(key, value);
        }

        return result;
    }
}
