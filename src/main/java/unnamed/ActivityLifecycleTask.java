/*
 * Forwards an activity's start or resume to the event listener held by the host's wrapper. The
 * task is built on that wrapper. When it runs, onLifecycle picks the callback by mode, snapshots
 * the activity through ActivityState.fromActivity and passes along the inherited timestamp.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleTask extends BaseTask {
    public final byte mode;
    public final Activity activity;
    public final ActivityHost host;

    public ActivityLifecycleTask(ActivityHost host, Activity activity, byte mode) {
        // The host's wrapper goes to the base task with true, and it is read again from the host
        // when the task runs.
        super((AppMeasurementWrapper) host.wrapper, true);
        this.mode = mode;
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void onLifecycle() {
        // Mode 0 reports a start, and every other mode value reports a resume.
        switch (this.mode) {
            case 0:
                AppMeasurementWrapper startWrapper = (AppMeasurementWrapper) host.wrapper;
                ActivityInfoListener startListener = startWrapper.eventListener;
                // The wrapper's listener must be set before this task runs, and it is checked
                // before the call.
                Checks.checkNotNull(startListener);
                startListener.onActivityStartedByScionActivityInfo(ActivityState.fromActivity(activity), timestamp);
                return;
            default:
                AppMeasurementWrapper resumeWrapper = (AppMeasurementWrapper) host.wrapper;
                ActivityInfoListener resumeListener = resumeWrapper.eventListener;
                Checks.checkNotNull(resumeListener);
                resumeListener.onActivityResumedByScionActivityInfo(ActivityState.fromActivity(activity), timestamp);
        }
    }
}
