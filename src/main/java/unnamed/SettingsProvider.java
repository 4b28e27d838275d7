/*
 * Contract for a provider that can check values, look up keys, expose a map, and get or create
 * entries.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface SettingsProvider {
    public abstract boolean accepts(Object value);

    public abstract Object lookup(String key);

    public abstract Map asMap();

    public abstract ProviderEntry getOrCreate(String key, Function0 function);
}
