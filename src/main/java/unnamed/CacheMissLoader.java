package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** {@link BaseCache} that loads EES configs from the database on a cache miss. */
public final class CacheMissLoader extends BaseCache {
  public final StateMachine2 owner;

  public CacheMissLoader(final StateMachine2 owner) {
    super(20);
    this.owner = owner;
  }

  @Override
  public final Object loadValue(final Object obj) {
    String str = (String) obj;
    ArgumentChecks.checkNotEmpty(str);
    // The database is read below, so the load must run on the worker thread.
    owner.checkOnWorkerThread();
    ArgumentChecks.checkNotEmpty(str);
    ConfigStore store = owner.services.database;
    ServiceChecks.checkInitialized(store);
    StoredConfig storedConfig = store.readConfig(str);
    // With no stored config for the app id, the miss returns null and nothing is put into the
    // cache.
    if (storedConfig == null) {
      return null; // no cache poulated for app
    }
    AnalyticsLogger logger = ((AnalyticsCore)owner.host).logger;
    AnalyticsCore.checkActive(logger);
    logger.logChannel.log(str, "Populate EES config from database on cache miss. appId");
    byte[] param = (byte[]) storedConfig.data;
    EesConfig config = owner.parseConfig(str, param);
    // The value returned is whatever configCache holds for the id after this put, not the parsed
    // config itself.
    owner.putConfig(str, config);
    // Look the config up in a copy of the cache entries taken under the cache lock
    BaseCache configCache = owner.configCache;
    LinkedHashMap map;
    // The entries are copied while holding the lock, so other writers cannot change the map during
    // iteration.
    synchronized (configCache.lock) {
      Set entries = configCache.store.map.entrySet();
      map = new LinkedHashMap<>(entries.size());
      for (Map.Entry entry : (Set<Map.Entry>) entries) {
        map.put(entry.getKey(), entry.getValue());
      }
    }
    return (EesConfig) map.get(str);
  }
}
