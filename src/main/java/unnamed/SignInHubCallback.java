/*
 * Observer that completes a sign-in hub activity when its observed data changes. It may log the
 * value at verbose level, marks itself completed, sets the activity result from the activity's own
 * fields and finishes the activity. toString reports the target task.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Objects;

public final class SignInHubCallback implements ChangeObserver {
    public boolean completed = false;
    public final ObservedData source;
    public final ResultTarget task;

    public SignInHubCallback(ObservedData source, ResultTarget task) {
        this.source = source;
        this.task = task;
    }

    @Override
    public final void onChanged(Object object) {
        if (LogLevels.isLoggable(2)) {
            ObservedData source = this.source;
            Objects.toString(source);
            source.getClass();
            ObservedData.logValue(object);
        }
        this.completed = true;
        // The value is cast to Void, so anything other than null raises ClassCastException before
        // the activity is touched.
        Void result = (Void) object;
        SignInHubActivity activity = (SignInHubActivity) task.activity;
        // The result is set before finish so it is delivered with the closing activity.
        activity.setResult(activity.d, activity.e);
        activity.finish();
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }
}
