/*
 * Loads an app's config when the cache misses. Given an app ID, it reads the stored entry from the
 * owner service's storage, parses it and stores it through the owner. It then returns the entry
 * for that ID from a copy of the owner's config cache. If storage holds nothing for the ID, it
 * returns null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AppConfigLoader extends AppConfigBase {
    public final AppConfigService owner;

    public AppConfigLoader(AppConfigService appConfigService) {
        super(20);
        this.owner = appConfigService;
    }

    @Override
    public final Object load(Object obj) {
        String str = (String) obj;
        Checks.checkNotEmpty(str);
        AppConfigService appConfigService = this.owner;
        // The owner must be initialized before its storage is reached.
        appConfigService.ensureInitialized();
        Checks.checkNotEmpty(str);
        ConfigStorage configStorage = appConfigService.storage.storage;
        ComponentGuard.checkInitialized(configStorage);
        ConfigEntry findByAppId = configStorage.findByAppId(str);
        // With no stored entry, nothing is logged, parsed or stored.
        if (findByAppId == null) {
            return null;
        }
        MeasurementLogger logger = ((AppMeasurementImpl) appConfigService.measurement).logger;
        AppMeasurementImpl.requireInitialized(logger);
        logger.infoLogger.info(str, "Populate EES config from database on cache miss. appId");
        // The entry's primary value is cast to byte[]; the owner parses it and stores the result
        // under the same app ID.
        appConfigService.storeConfig(str, appConfigService.parseConfig(str, (byte[]) findByAppId.primary));
        AppConfigBase appConfigBase = appConfigService.configCache;
        LinkedHashMap linkedHashMap;
        // The entries are copied while holding the cache's own lock, so the lookup below reads a
        // copy that concurrent changes to the cache map can't alter.
        synchronized (appConfigBase.lock) {
            Set entrySet = ((LinkedHashMap) appConfigBase.entries.map).entrySet();
            linkedHashMap = new LinkedHashMap(entrySet.size());
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) appConfigBase.entries.map).entrySet()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // If the copy has no entry under this app ID, LinkedHashMap.get gives null.
        return (CachedConfig) linkedHashMap.get(str);
    }
}
