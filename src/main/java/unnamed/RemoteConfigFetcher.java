/*
 * Front end over remote config values and a streaming connection. getString tries the activated
 * cache, reporting that hit to the helper, then the defaults, and finally returns an empty string.
 * setPaused sets the stream's paused flag under both locks and disconnects any open connection on
 * pause. On resume it calls retry only while listeners are registered. parseJsonArray turns a JSON
 * array of objects into a list of string maps.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigFetcher {
	public final AppContextHolder firebaseApp;
	public final Executor backgroundExecutor;
	public final ConfigCache firebaseInstallations;
	public final ConfigCache firebaseRemoteConfigFetchClient;
	public final FetchHandler metadataClient;
	public final ConfigGetter remoteConfigHelper;
	public final MetadataStore lifecycleCallbacks;
	public final ActivityHolderLock dbConnection;
	public final RolloutsHandler registeredListenersHandler;

	public RemoteConfigFetcher(AppContextHolder firebaseApp, Executor backgroundExecutor, ConfigCache firebaseInstallations, ConfigCache firebaseRemoteConfigFetchClient, ConfigCache firebaseRemoteConfigFetchThrottleMetadata, FetchHandler metadataClient, ConfigGetter remoteConfigHelper, MetadataStore lifecycleCallbacks, ActivityHolderLock dbConnection, RolloutsHandler registeredListenersHandler) {
		this.firebaseApp = firebaseApp;
		this.backgroundExecutor = backgroundExecutor;
		this.firebaseInstallations = firebaseInstallations;
		this.firebaseRemoteConfigFetchClient = firebaseRemoteConfigFetchClient;
		this.metadataClient = metadataClient;
		this.remoteConfigHelper = remoteConfigHelper;
		this.lifecycleCallbacks = lifecycleCallbacks;
		this.dbConnection = dbConnection;
		this.registeredListenersHandler = registeredListenersHandler;
	}

	public final String getString(String key) {
		ConfigGetter helper = this.remoteConfigHelper;
		ConfigCache cache = helper.activated;
		String value = ConfigGetter.lookup(cache, key);
		if (value != null) {
			// Only activated hits are reported to notifyAccess; a default value or a miss returns
			// without it.
			helper.notifyAccess(key, cache.current());
			return value;
		}
		String fallback = ConfigGetter.lookup(helper.defaults, key);
		if (fallback != null) {
			return fallback;
		}
		return "";
	}

	public final void setPaused(boolean paused) {
		ActivityHolderLock holder = dbConnection;
		// holder's monitor is taken before stream.lock; code that takes both locks elsewhere
		// should use the same order.
		synchronized (holder) {
			StreamClient stream = (StreamClient) holder.stream;
			synchronized (stream.lock) {
				stream.paused = paused;
				if (paused) {
					HttpURLConnection httpURLConnection = stream.connection;
					if (httpURLConnection != null) {
						httpURLConnection.disconnect();
					}
				}
			}
			if (!paused) {
				// Java monitors are reentrant, so locking holder again here cannot block. retry(0)
				// runs only when the listener set is non-empty.
				synchronized (holder) {
					if (!((LinkedHashSet) holder.listeners).isEmpty()) {
						((StreamClient) holder.stream).retry(0);
					}
				}
			}
		}
	}

	/**
	 * Every element must be a JSONObject, or JSONException propagates. An empty array gives an
	 * empty list, and element order is kept.
	 */
	public static ArrayList parseJsonArray(JSONArray array) throws JSONException {
		ArrayList list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			HashMap hashMap = new HashMap();
			JSONObject jSONObject = array.getJSONObject(i);
			Iterator<String> it = jSONObject.keys();
			while (it.hasNext()) {
				String next = it.next();
				hashMap.put(next, jSONObject.getString(next));
			}
			list.add(hashMap);
		}
		return list;
	}
}
