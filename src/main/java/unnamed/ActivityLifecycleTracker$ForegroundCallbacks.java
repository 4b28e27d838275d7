/*
 * Keeps the shared xga counters in step with each activity's post-start and post-resume events.
 * tracker.a counts started activities and tracker.b counts resumed ones. Only the zero-to-one step
 * acts: it dispatches a pending lifecycle event through tracker.f, or cancels the delayed task
 * that ActivityLifecycleTracker posted when the last activity paused.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class ActivityLifecycleTracker$ForegroundCallbacks extends yb4 {
    final xga tracker;

    public ActivityLifecycleTracker$ForegroundCallbacks(final xga tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public void onActivityPostResumed(final Activity activity) {
        // getClass() is a null check; a null activity throws NullPointerException before any
        // counter changes.
        activity.getClass();
        final xga tracker = this.tracker;
        ++tracker.b;
        // Only the first resumed activity acts. If tracker.c is set, ON_RESUME is dispatched and
        // the flag is cleared. Otherwise the pending tracker.g callback is removed from handler e,
        // so a quick pause and resume emits nothing.
        if (tracker.b == 1) {
            if (tracker.c) {
                tracker.f.g(ml7.ON_RESUME);
                tracker.c = false;
            }
            else {
                final Handler e = tracker.e;
                e.getClass();
                e.removeCallbacks(tracker.g);
            }
        }
    }

    @Override
    public void onActivityPostStarted(final Activity activity) {
        activity.getClass();
        final xga tracker = this.tracker;
        ++tracker.a;
        // ON_START is sent only when the started count reaches 1 and tracker.d was set by a prior
        // ON_STOP.
        if (tracker.a == 1 && tracker.d) {
            tracker.f.g(ml7.ON_START);
            tracker.d = false;
        }
    }
}
