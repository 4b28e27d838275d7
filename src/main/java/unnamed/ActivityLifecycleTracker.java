/*
 * Tracks when the app's activities, taken as one group, go to the background. Each time an
 * activity is about to be created, it gets a ForegroundCallbacks registered on it. Pauses and
 * stops decrement the shared xga counters that those callbacks increment. When no activity is
 * resumed, a task is posted with a 700 ms delay. When none is started, ON_STOP is dispatched.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleTracker extends yb4 {
    final xga tracker;

    public ActivityLifecycleTracker(final xga tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle nonString) {
        activity.getClass();
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        activity.getClass();
        final xga tracker = this.tracker;
        // Each pause must pair with a post-resume increment from ForegroundCallbacks, so b returns
        // to 0 only when every activity is paused.
        --tracker.b;
        if (tracker.b == 0) {
            final Handler e = tracker.e;
            e.getClass();
            // The 700 ms delay gives another activity time to resume. Its post-resume handler
            // removes tracker.g before it runs, for example during an activity switch.
            e.postDelayed(tracker.g, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(final Activity activity, final Bundle nonString) {
        activity.getClass();
        // The callback is registered on each activity as it is created, so the post-started and
        // post-resumed events come from every activity.
        final ActivityLifecycleTracker$ForegroundCallbacks activityLifecycleTracker$ForegroundCallbacks = new ActivityLifecycleTracker$ForegroundCallbacks(this.tracker);
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(activityLifecycleTracker$ForegroundCallbacks);
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        activity.getClass();
        final xga tracker = this.tracker;
        --tracker.a;
        // ON_STOP fires only if tracker.c is already set. Setting d means the next first start
        // dispatches ON_START again.
        if (tracker.a == 0 && tracker.c) {
            tracker.f.g(ml7.ON_STOP);
            tracker.d = true;
        }
    }
}
