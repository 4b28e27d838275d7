/*
 * Queues measurement work onto one background thread and offers blocking getters that read the
 * results back. The constructor decides whether collection starts. It queues an InitializeTask and
 * registers activity callbacks, unless an app id is found but the analytics class cannot be
 * loaded, in which case it only sets disabled. Each getter creates a BundleResultReceiver, submits
 * a task that holds it, then reads the receiver and falls back to a default when nothing usable
 * comes back. getInstance builds the one shared instance on first use.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AnalyticsManager {
    /**
     * Core and maximum pool size are both 1 and the queue is unbounded, so tasks run one at a time
     * in submission order. The unconfigurable wrapper stops callers from casting back and resizing
     * the pool.
     */
    public final ExecutorService executor;
    public final ArrayList listeners;
    public volatile MeasurementConfig config;
    public boolean disabled;
    public volatile long lastUpdate;
    public int nextId;
    public final AppMeasurementSdk sdk;
    public static volatile AnalyticsManager instance;

    public AnalyticsManager(Context context, Bundle bundle) {
        this.listeners = new ArrayList<>();
        AnalyticsThreadFactory threadFactory = new AnalyticsThreadFactory(this);
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, timeUnit, linkedBlockingQueue, threadFactory);
        // Lets the single thread end after 60 idle seconds; the next submit starts a new one.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = Executors.unconfigurableExecutorService(threadPoolExecutor);
        this.sdk = new AppMeasurementSdk(this);
        boolean hasAppId = false;
        try {
            // An IllegalStateException from the lookup leaves hasAppId false, so initialization
            // still goes ahead.
            if (GoogleAppIdReader.read(context, PackageNames.forContext(context)) != null) {
                hasAppId = true;
            }
        } catch (IllegalStateException unused) {
        }
        if (hasAppId) {
            try {
                // Loading with initialize set to false checks that the class is present without
                // running its static initializers.
                Class.forName("com.google.firebase.analytics.FirebaseAnalytics", false, AnalyticsManager.class.getClassLoader());
            } catch (ClassNotFoundException unused2) {
                // Returning here skips both the InitializeTask and the lifecycle callbacks, so a
                // disabled instance never starts collecting.
                this.disabled = true;
                return;
            }
        }
        submit(new InitializeTask(this, context, bundle));
        Application application = (Application) context.getApplicationContext();
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks(this, (byte) 3));
    }

    public static AnalyticsManager getInstance(Context context, Bundle bundle) {
        Checks.checkNotNull(context);
        // Double-checked locking on the volatile field. Only the first call constructs; later
        // calls return that instance whatever context and bundle they pass.
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    // A null bundle becomes an empty one; otherwise a copy is passed, so the
                    // caller's later edits to its own Bundle object do not reach the instance.
                    instance = new AnalyticsManager(context, bundle == null ? new Bundle() : new Bundle(bundle));
                }
            }
        }
        return instance;
    }

    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        BundleResultReceiver receiver = new BundleResultReceiver();
        submit(new GetUserPropertiesTask(this, origin, prefix, includeInternal, receiver));
        BaseBundle bundle = receiver.awaitBundle(5000L);
        if (bundle == null || bundle.size() == 0) {
            return Collections.EMPTY_MAP;
        }
        HashMap map = new HashMap(bundle.size());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Keeps only Double, Long and String values; for example a bundle {a=3L, b=true}
            // yields {a=3L}.
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                map.put(key, value);
            }
        }
        return map;
    }

    public final int getMaxUserProperties(String origin) {
        BundleResultReceiver receiver = new BundleResultReceiver();
        submit(new MeasurementCallTask(this, origin, receiver));
        Integer num = (Integer) BundleResultReceiver.extract(receiver.awaitBundle(10000L), Integer.class);
        // Returns 25 when the receiver yields no Integer.
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    public final void submit(MeasurementTask task) {
        this.executor.execute(task);
    }

    public final void recordError(Exception exception, boolean disableCollection, boolean report) {
        // OR-ing means a call can set disabled but never clear it.
        this.disabled |= disableCollection;
        // Queues the error for reporting only when report is true and the same call is not
        // disabling collection.
        if (disableCollection || !report) {
            return;
        }
        submit(new MeasurementCallTask(this, "Error with data collection. Data lost.", exception));
    }

    public final List getConditionalUserProperties(String origin, String prefix) {
        BundleResultReceiver receiver = new BundleResultReceiver();
        submit(new GetConditionalPropertiesTask(this, origin, prefix, receiver));
        List list = (List) BundleResultReceiver.extract(receiver.awaitBundle(5000L), List.class);
        return list == null ? Collections.EMPTY_LIST : list;
    }

    public final long generateSessionId() {
        BundleResultReceiver receiver = new BundleResultReceiver();
        submit(new SimpleResultTask(this, receiver, (byte) 2));
        Long result = receiver.awaitLong();
        if (result != null) {
            return result.longValue();
        }
        // Fallback when the task yields no value: a random long seeded from nanoTime XOR
        // currentTimeMillis, plus nextId after it is incremented. Two fallbacks with the same seed
        // therefore still differ by one.
        return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ((long) (++this.nextId));
    }
}
