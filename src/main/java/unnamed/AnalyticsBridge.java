/*
 * Validates analytics events and forwards them to the measurement SDK, and registers listeners
 * keyed by origin. logEvent passes an event on only when EventValidator accepts its origin, name
 * and params. getOrCreateListener builds a listener for the "fiam" or "clx" origin, stores it in
 * the shared listeners map and returns a new AppListener. It returns null when the origin is
 * invalid, already holds a listener, or is neither of those two.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsBridge implements AnalyticsSink {
	public static volatile AnalyticsBridge instance = null;
	public final AppMeasurementSdk measurementSdk;
	public final ConcurrentHashMap listeners;
	
	public AnalyticsBridge(AppMeasurementSdk appMeasurementSdk) {
		NullChecker.requireNonNull(appMeasurementSdk);
		this.measurementSdk = appMeasurementSdk;
		this.listeners = new ConcurrentHashMap();
	}
	
	public final void logEvent(String string2, String string3, Bundle bundle) {
		if (EventValidator.isValidOrigin(string2) && EventValidator.isValidParams(string3, bundle) && EventValidator.isValidEvent(string2, string3, bundle)) {
			// The bundle is changed in place, so the caller's own bundle also gets "_r" set to 1
			// for the "clx" "_ae" event.
			if ("clx".equals(string2) && "_ae".equals(string3)) {
				bundle.putLong("_r", 1L);
			}
			this.measurementSdk.logEvent(string2, string3, bundle);
		}
	}
	
	public final AppListener getOrCreateListener(String string2, AppListenerCallback appListenerCallback) {
		if (!EventValidator.isValidOrigin(string2)) {
			return null;
		}
		// A listener already registered for this origin is not replaced
		if (!string2.isEmpty() && this.listeners.containsKey(string2) && this.listeners.get(string2) != null) {
			return null;
		}
		var object = "fiam".equals(string2) ? new VttDecoder(this.measurementSdk, appListenerCallback) : ("clx".equals(string2) ? new Context3() : null);
		if (object == null) {
			return null;
		}
		if ("clx".equals(string2)) {
			((Context3) object).delegate = appListenerCallback;
			this.measurementSdk.a(new AnalyticsEventLogger((Context3) object));
		}
		this.listeners.put(string2, object);
		return new AppListener((byte) 7, false);
	}
}
