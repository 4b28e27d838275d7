/*
 * Loads the app's event configuration and fills two static sets of event names from its JSON.
 * Whether any names were loaded then decides if layout tracking starts or stops for activities.
 * loadConfig fetches the config and calls parseEvents; when a set is non-empty, it initializes
 * SdkState with the storage directory and tracks the current activity if one is still referenced.
 * Each entry point does nothing once CrashReporter has recorded an error for this class (static
 * methods) or this instance. Each one also reports any Throwable that is not an Exception.
 */
package unnamed;

import android.app.Activity;

import java.io.File;
import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventBinding {
    public static final EventBinding INSTANCE = new EventBinding();
    /**
     * Must be true before trackActivity will start tracking; it starts false.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Insertion-ordered set that parseEvents only adds to, so names from repeated calls accumulate
     * and each duplicate is kept once.
     */
    public static final LinkedHashSet<String> productionEvents = new LinkedHashSet<>();
    public static final LinkedHashSet<String> predictionEvents = new LinkedHashSet<>();

    /**
     * Synchronized on the class, so concurrent callers submit their InitializeTask one at a time.
     * A failure to submit is reported instead of thrown.
     */
    public static final synchronized void initializeAsync() {
        if (!CrashReporter.reportedErrors.contains(EventBinding.class)) {
            try {
                Logger3.getExecutor().execute(new InitializeTask((byte) 9));
            } catch (Throwable th) {
                CrashReporter.reportError(EventBinding.class, th);
            }
        }
    }

    public static final void trackActivity(Activity activity) {
        if (!CrashReporter.reportedErrors.contains(EventBinding.class)) {
            try {
                // Tracking needs all three conditions. If any one fails, for example both sets are
                // empty after a config with no events, tracking is stopped instead.
                if (enabled.get() && SdkState.isActive() && (!productionEvents.isEmpty() || !predictionEvents.isEmpty())) {
                    HashMap watchers = ActivityLayoutWatcher.ACTIVE_WATCHERS;
                    LayoutWatchers.startTracking(activity);
                    return;
                }
                HashMap watchers = ActivityLayoutWatcher.ACTIVE_WATCHERS;
                LayoutWatchers.stopTracking(activity);
            } catch (Exception e) {
            } catch (Throwable th) {
                // Only non-Exception throwables reach this point, because the clause above catches
                // Exceptions and drops them.
                CrashReporter.reportError(EventBinding.class, th);
            }
        }
    }

    public final void loadConfig() {
        if (!CrashReporter.reportedErrors.contains(this)) {
            try {
                // A null response or a missing eventsConfig ends the method with nothing changed.
                ConfigResponse config = ConfigLoader.load(Logger3.getAppId(), false);
                if (config != null) {
                    String eventBindings = config.eventsConfig;
                    if (eventBindings != null) {
                        parseEvents(eventBindings);
                        // true ^ x equals !x, so this continues when either set holds at least one
                        // name.
                        if ((!productionEvents.isEmpty()) || (true ^ predictionEvents.isEmpty())) {
                            File rootDir = FileUtils.getDirectory();
                            // Without a storage directory, SdkState is not initialized and no
                            // activity is tracked.
                            if (rootDir != null) {
                                SdkState.initialize(rootDir);
                                Reference reference = ActivityTracker.currentActivityRef;
                                // The activity is read through a Reference, so it is null once the
                                // referent has been cleared, and then nothing is tracked here.
                                Activity activity = reference != null ? (Activity) reference.get() : null;
                                if (activity != null) {
                                    trackActivity(activity);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                CrashReporter.reportError(this, th);
            }
        }
    }

    /**
     * Reads two optional arrays; a missing key leaves that set unchanged. Malformed JSON throws
     * JSONException, which is swallowed, and names added before a failure midway stay in the set.
     */
    public final void parseEvents(String json) {
        if (!CrashReporter.reportedErrors.contains(this)) {
            try {
                JSONObject disObject = new JSONObject(json);
                if (disObject.has("production_events")) {
                    JSONArray eventsArray = disObject.getJSONArray("production_events");
                    int i = eventsArray.length();
                    for (int i2 = 0; i2 < i; i2++) {
                        Set<String> set = productionEvents;
                        String string = eventsArray.getString(i2);
                        string.getClass();
                        set.add(string);
                    }
                }
                if (disObject.has("eligible_for_prediction_events")) {
                    JSONArray eventsArray2 = disObject.getJSONArray("eligible_for_prediction_events");
                    int i3 = eventsArray2.length();
                    for (int i4 = 0; i4 < i3; i4++) {
                        Set<String> set2 = predictionEvents;
                        String string2 = eventsArray2.getString(i4);
                        string2.getClass();
                        set2.add(string2);
                    }
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                CrashReporter.reportError(this, th);
            }
        }
    }
}
