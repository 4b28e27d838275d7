/*
 * Process-wide wrapper that runs every measurement call on one background worker thread and offers
 * blocking getters on top of it. getInstance lazily builds the single instance. The constructor
 * either stops early with the flag set, or queues an xbg setup task and registers activity
 * lifecycle callbacks. Each getter creates an m8g, submits a task that is given that m8g, waits on
 * it with a fixed limit and falls back to a default when nothing usable comes back.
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

public final class AppMeasurementWrapper {
   public static volatile AppMeasurementWrapper instance;
   public int eventCounter;
   public volatile w8g eventListener;
   public volatile long sessionId;
   public final ExecutorService executor;
   public final ArrayList listeners;
   public boolean performanceMeasurementEnabled;
   public final AppMeasurementSdk sdk;

   public AppMeasurementWrapper(Context context, Bundle bundle) {
      super();
      rr3 threadFactory = new rr3(this);
      LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
      TimeUnit unit = TimeUnit.SECONDS;
      // One core thread, one maximum thread and an unbounded queue mean tasks are never rejected
      // for lack of capacity and run one after another in submission order, so constructor setup
      // precedes later requests. allowCoreThreadTimeOut lets the thread exit after 60 seconds
      // idle; the next submit starts a new one.
      ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 1, 60L, unit, queue, threadFactory);
      threadPool.allowCoreThreadTimeOut(true);
      // The unconfigurable wrapper hides the ThreadPoolExecutor, so holders of executor cannot
      // retune its sizes.
      this.executor = Executors.unconfigurableExecutorService(threadPool);
      this.sdk = new AppMeasurementSdk(this);
      this.listeners = new ArrayList();

      // Breaking out of this block goes on to queue setup, while the early return inside it skips
      // both setup and lifecycle registration. A null from nze.I or an IllegalStateException
      // breaks out at once.
      checks: {
         try {
            if (nze.I(context, c30.J0(context)) == null) {
               break checks;
            }
         } catch (IllegalStateException e) {
            break checks;
         }

         try {
            // The class is looked up without being initialized. The flag is set and the
            // constructor left only when the class is absent; otherwise setup proceeds.
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics", false, AppMeasurementWrapper.class.getClassLoader());
         } catch (ClassNotFoundException e) {
            this.performanceMeasurementEnabled = true;
            return;
         }
      }

      this.submit(new xbg(this, context, bundle));
      Application application = (Application)context.getApplicationContext();
      if (application == null) {
         return;
      }
      application.registerActivityLifecycleCallbacks(new id(this, (byte)3));
   }

   public static AppMeasurementWrapper getInstance(Context context, Bundle bundle) {
      pqg.o(context);
      if (instance == null) {
         synchronized(AppMeasurementWrapper.class) {
            if (instance == null) {
               // The second null check under the class lock stops two racing threads from both
               // constructing. The bundle is copied, or an empty one is used for null, so later
               // caller edits don't reach the instance. Bundles passed on later calls are ignored.
               instance = new AppMeasurementWrapper(context, bundle == null ? new Bundle() : new Bundle(bundle));
            }
         }
      }

      return instance;
   }

   public final Map getUserProperties(String origin, String name, boolean includeInternal) {
      m8g request = new m8g();
      this.submit(new pcg(this, origin, name, includeInternal, request));
      BaseBundle results = request.i1(5000L);
      if (results != null && results.size() != 0) {
         HashMap properties = new HashMap(results.size());
         for (String key : results.keySet()) {
            Object value = results.get(key);
            // Only Double, Long and String values are kept; a value of any other type is dropped
            // silently.
            if (value instanceof Double || value instanceof Long || value instanceof String) {
               properties.put(key, value);
            }
         }

         return properties;
      }

      // A null or empty result, such as a wait that yields nothing, returns the shared immutable
      // empty map.
      return Collections.EMPTY_MAP;
   }

   public final int getMaxUserProperties(String origin) {
      m8g request = new m8g();
      this.submit(new gdg(this, origin, request));
      Integer max = (Integer)m8g.j1(request.i1(10000L), Integer.class);
      // Returns 25 when no Integer comes back within the wait.
      return max == null ? 25 : max;
   }

   public final void submit(ydg task) {
      this.executor.execute(task);
   }

   public final void logError(Exception error, boolean disable, boolean report) {
      // The flag is sticky: once any call passes disable as true it stays set.
      this.performanceMeasurementEnabled |= disable;
      // The error task is queued only when report is true and this call is not disabling.
      if (!disable && report) {
         this.submit(new fbg(this, error));
      }

   }

   public final List getConditionalUserProperties(String origin, String name) {
      m8g request = new m8g();
      this.submit(new hbg(this, origin, name, request));
      List properties = (List)m8g.j1(request.i1(5000L), List.class);
      return (List)(properties == null ? Collections.EMPTY_LIST : properties);
   }

   public final long nextSessionId() {
      m8g request = new m8g();
      this.submit(new hcg(this, request, (byte)2));
      Long value = request.k();
      if (value == null) {
         long nanos = System.nanoTime();
         long millis = System.currentTimeMillis();
         int counter = this.eventCounter + 1;
         this.eventCounter = counter;
         // Fallback when no id comes back: increments eventCounter and adds it to a random long
         // seeded with nanoTime XOR currentTimeMillis. The first fallback gives 1 plus that random
         // value; the long sum can wrap past Long.MAX_VALUE.
         value = counter + (new Random(nanos ^ millis)).nextLong();
      }

      return value;
   }
}
