/*
 * Runs a layout check on the main thread each time a view tree reports a global layout pass.
 * onGlobalLayout forwards each pass to dispatchLayoutCheck, which runs the check at once or posts
 * it through a Handler bound to the main looper. Both methods do nothing once CrashReporter lists
 * this watcher among its crashing objects, and any Throwable goes to CrashReporter.reportError
 * instead of escaping.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
   public static final HashMap ACTIVE_WATCHERS = new HashMap();
   /**
    * Held weakly, so the watcher does not by itself keep the activity from being collected.
    */
   public final WeakReference activityRef;
   public final Handler mainHandler;
   public final AtomicBoolean isScheduled;

   public final void dispatchLayoutCheck() {
      if(CrashReporter.crashingObjects.contains(this)) {
         return;
      }
      try {
         // A new task is built per call, each wrapping this watcher with kind 25.
         TypedRunnable layoutCheck = new TypedRunnable(this, (byte) 25);
         // Run directly on the main thread, otherwise post to it.
         if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            layoutCheck.run();
            return;
         }
         this.mainHandler.post(layoutCheck);
      } catch (Throwable e) {
         CrashReporter.reportError(this, e);
      }
   }

   @Override
   public final void onGlobalLayout() {
      if(CrashReporter.crashingObjects.contains(this)) {
         return;
      }
      try {
         this.dispatchLayoutCheck();
      } catch (Throwable e) {
         CrashReporter.reportError(this, e);
      }
   }

   public ActivityLayoutWatcher(Activity activity) {
      super();
      this.activityRef = new WeakReference(activity);
      // Bound to the main looper, so a post made from any thread runs on the main thread.
      Handler handler = new Handler(Looper.getMainLooper());
      this.mainHandler = handler;
      AtomicBoolean scheduled = new AtomicBoolean(false);
      this.isScheduled = scheduled;
   }
}
