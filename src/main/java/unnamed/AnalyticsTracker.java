/*
 * Forwards app analytics calls to one of three backend clients, chosen by a type byte fixed at
 * construction. The Context constructor builds an Amplitude client. The other constructor builds
 * Firebase Analytics for type 2, or a lazily created Facebook app events logger for other types.
 * Every method switches on the same byte and casts the shared target to the matching client, so
 * type and target must stay paired. Config group identifiers and device ids reach Amplitude alone,
 * and user properties skip the Facebook logger.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.amplitude.android.Amplitude;
import com.amplitude.android.Configuration;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miretra.books.R;

import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;

public final class AnalyticsTracker implements AnalyticsClient {
    // 0: Amplitude, 1: Facebook's app events logger, created lazily, 2: Firebase Analytics
    public final byte type;
    /**
     * Holds the Amplitude client, a Lazy wrapping the Facebook logger, or the Firebase instance;
     * its runtime class must match type for the casts below.
     */
    public final Object target;

    /**
     * Builds the Amplitude client (type 0) from the API key resource; the second constructor never
     * produces type 0.
     */
    public AnalyticsTracker(Context context) {
        this.type = 0;
        String apiKey = context.getString(R.string.amplitude_api_key);
        // The client is built once here and shared by every call on this tracker.
        Configuration configuration = new Configuration(apiKey, context);
        // The server URL is set on the configuration before the client is constructed from it.
        configuration.setServerUrl(context.getString(R.string.amplitude_server_url));
        this.target = new Amplitude(configuration);
    }

    private final void noOp(String value) {}

    private final void noOpAlternate(String value) {}

    @Override
    public final void setConfigGroupIdentifiers(String[] identifiers) {
        // Only type 0 acts, sending the whole array as one user property keyed
        // config_group_identifiers; other types ignore the call.
        switch (this.type) {
            case 0: {
                ((Amplitude)this.target).identify(MapCapacity.mapOfPair(new Pair<>("config_group_identifiers", identifiers)));
                break;
            }
        }
    }

    @Override
    public final void setDeviceId(String id) {
        // Only Amplitude receives a device id; the other backends ignore it.
        switch (this.type) {
            case 0: {
                ((Amplitude)this.target).setDeviceId(id);
                break;
            }
        }
    }

    @Override
    public final void setUserProperties(Map properties) {
        switch (this.type) {
            case 0: {
                ((Amplitude)this.target).identify(properties);
                break;
            }
            // The Facebook logger gets no user properties.
            case 1: {
                break;
            }
            default: {
                // Firebase takes one property per call, so each entry is sent separately; values
                // go through toString, so an Integer 5 arrives as "5", and a null value stays
                // null.
                for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                    FirebaseAnalytics fa = (FirebaseAnalytics)this.target;
                    String key = (String)entry.getKey();
                    Object value = entry.getValue();
                    String valueString = value != null ? value.toString() : null;
                    fa.setUserProperty(key, valueString);
                }
                break;
            }
        }
    }

    @Override
    public final void trackEvent(EventSpec event) {
        switch (this.type) {
            case 0: {
                ((Amplitude)this.target).track(event.getName(), event.getProperties());
                break;
            }
            // getValue creates the logger on the first event and returns the same one afterwards;
            // Facebook and Firebase get the event as a Bundle, Amplitude gets the map directly.
            case 1: {
                ((AppEventsLogger)((Lazy)this.target).getValue()).logEvent(event.getName(), FlowOps.toBundle(event));
                break;
            }
            default: {
                FirebaseAnalytics fa = (FirebaseAnalytics)this.target;
                String name = event.getName();
                Bundle params = FlowOps.toBundle(event);
                fa.logEvent(name, params);
                break;
            }
        }
    }

    @Override
    public final void setUserId(String userId) {
        switch (this.type) {
            case 0: {
                // Amplitude keeps the device id and swaps the user id, and tells its plugins.
                ((Amplitude)this.target).setUserId(userId);
                break;
            }
            case 1: {
                // A static setter, so it doesn't touch the lazy target or force the logger to be
                // created.
                AppEventsLogger.setUserID(userId);
                break;
            }
            default: {
                ((FirebaseAnalytics)this.target).setUserId(userId);
                break;
            }
        }
    }

    /**
     * Type 2 wraps Firebase Analytics; any other type gets Facebook's app events logger, created on
     * first use, including a type of 0.
     */
    public AnalyticsTracker(Application application, byte type) {
        this.type = type;
        switch (type) {
            case 2: {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
                this.target = firebaseAnalytics;
                break;
            }
            default: {
                // Only the factory is stored; the Application stays captured by the lambda until
                // first use.
                this.target = LazyFactory.create(() -> AppEventsLogger.newLogger(application));
            }
        }
    }
}
