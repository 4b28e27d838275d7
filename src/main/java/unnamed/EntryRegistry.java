/*
 * Registry holding a fixed key set and an insertion-ordered map of entries, with a shared default
 * built from the NoKeys and NoDefaults singletons.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

public final class EntryRegistry {
    /**
     * requireNonNull throws during class initialisation if NoDefaults.INSTANCE is null.
     */
    public static final EntryRegistry DEFAULT = new EntryRegistry(NoKeys.INSTANCE, Objects.requireNonNull(NoDefaults.INSTANCE));
    public final Set keys;
    public final LinkedHashMap entries;

    public EntryRegistry(NoKeys keySet, NoDefaults defaultValue) {
        this.keys = keySet;
        this.entries = new LinkedHashMap();
    }
}
