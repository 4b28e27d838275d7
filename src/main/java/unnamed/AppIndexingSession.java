/*
 * Runs an app-indexing request and applies its reply. A successful reply records the given digest
 * as pendingUrl, and a reply carrying is_app_indexing_enabled updates the shared AppIndexingState
 * flag. scheduleIndexing hands an IndexingTask wrapped in a DispatchRunnable to Logger3's
 * executor. Each entry point first checks CrashGuard.crashingObjects and does nothing for an
 * object listed there; unexpected throwables go to CrashGuard.handleThrowable.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppIndexingSession {
    public static final String className = AppIndexingSession.class.getCanonicalName() != null ? AppIndexingSession.class
            .getCanonicalName() : "";
    public final Handler handler;
    public String pendingUrl;
    public Timer timer;
    public final WeakReference<Activity> activityRef;

    public AppIndexingSession(Activity activity) {
        // Held weakly, so the session does not by itself keep the activity from being garbage
        // collected.
        this.activityRef = new WeakReference<>(activity);
        this.pendingUrl = null;
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static final String getClassName() {
        if (CrashGuard.crashingObjects.contains(AppIndexingSession.class)) {
            return null;
        }
        try {
            return className;
        } catch (Throwable e) {
            CrashGuard.handleThrowable(AppIndexingSession.class, e);
            return null;
        }
    }

    /**
     * The request is executed directly on the calling thread; a null request does nothing.
     */
    public final void handleResponse(ApiRequest request, String digest) {
        Set crashingObjects = CrashGuard.crashingObjects;
        if (!crashingObjects.contains(this) && request != null) {
            try {
                ApiResponse response = request.execute();
                try {
                    JSONObject graphObject = response.graphObject;
                    if (graphObject != null) {
                        // Only the exact string "true" counts; a missing success field gives
                        // optString's empty default and leaves pendingUrl unchanged.
                        if ("true".equals(graphObject.optString("success"))) {
                            LoggingBehavior behavior = LogSettings.behavior;
                            synchronized (Logger3.lock) {}
                            this.pendingUrl = digest;
                        }

                        if (graphObject.has("is_app_indexing_enabled")) {
                            // getBoolean throws JSONException for a non-boolean value. That
                            // exception is swallowed below, but pendingUrl has already been set by
                            // this point.
                            boolean enabled = graphObject.getBoolean("is_app_indexing_enabled");
                            if (!crashingObjects.contains(AppIndexingState.class)) {
                                try {
                                    AppIndexingState.enabled.set(enabled);
                                } catch (Throwable e) {
                                    CrashGuard.handleThrowable(AppIndexingState.class, e);
                                }
                            }
                        }
                    } else {
                        Objects.toString(response.error);
                    }
                } catch (JSONException e) {
                }
            } catch (Throwable e) {
                CrashGuard.handleThrowable(this, e);
            }
        }
    }

    public final void scheduleIndexing() {
        if (!CrashGuard.crashingObjects.contains(this)) {
            try {
                IndexingTask task = new IndexingTask(this);

                try {
                    Logger3.getExecutor().execute(new DispatchRunnable(this, task, (byte) 26));
                } catch (RejectedExecutionException e) {
                }
            } catch (Throwable e) {
                CrashGuard.handleThrowable(this, e);
            }
        }
    }
}
