/*
 * Forwards activity pause and resume events to a shared ConfigEvaluator: it calls pause() when any
 * activity pauses and resume() when any activity resumes. The other lifecycle callbacks do
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
   /**
    * Set once in the constructor and used by both forwarding callbacks, so every activity this
    * observer is registered for drives the same instance.
    */
   public final ConfigEvaluator tracker;

   public ActivityLifecycleObserver(ConfigEvaluator tracker) {
      super();
      this.tracker = tracker;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      tracker.pause();
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      tracker.resume();
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }


}
