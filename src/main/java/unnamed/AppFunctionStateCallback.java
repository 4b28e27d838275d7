/*
 * Adapts an Android OutcomeReceiver callback into a resume of the stored continuation. On success,
 * each AppFunctionState in the returned list becomes an AppFunctionStateEntry. That entry holds an
 * AppFunctionId built from the package name and function identifier, plus the enabled flag and the
 * activity ids. On error, the exception is wrapped in ResultFailure and passed on instead.
 */
package unnamed;

import android.app.appfunctions.AppFunctionName;
import android.app.appfunctions.AppFunctionState;
import android.os.OutcomeReceiver;
import android.util.ArraySet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AppFunctionStateCallback implements OutcomeReceiver {

    public final p82 continuation;

    @Override
    public final void onError(Throwable throwable) {
        // The cast assumes the platform delivers an Exception; any other Throwable would raise
        // ClassCastException here.
        Exception exception = (Exception) throwable;
        ResultFailure failure = new ResultFailure(exception);
        continuation.resumeWith(failure);
    }

    @Override
    public final void onResult(Object obj) {
        List states = (List) obj;
        ArrayList entries = new ArrayList(em2.o((Iterable) states, 10));
        Iterator iterator = states.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            AppFunctionState state = AppFunctionStateUtils.toState(item);
            AppFunctionName functionName = state.getFunctionName();
            String packageName = functionName.getPackageName();
            String functionIdentifier = functionName.getFunctionIdentifier();
            AppFunctionId functionId = new AppFunctionId(packageName, functionIdentifier);
            boolean enabled = state.isEnabled();
            ArraySet activityIds = state.getActivityIds();
            AppFunctionStateEntry entry = new AppFunctionStateEntry(functionId, enabled, activityIds);
            entries.add(entry);
        }

        // The success path resumes with the plain list, while failures arrive wrapped in
        // ResultFailure, so the receiver can tell the two apart by type.
        continuation.resumeWith(entries);
    }

    public AppFunctionStateCallback(p82 continuation) {
        this.continuation = continuation;
    }

}
