/*
 * Bridges an Android OutcomeReceiver callback into a waiting continuation. A failure is wrapped in
 * a FailureResult and resumed. A successful list of platform function states is converted, element
 * by element and in input order, into AppFunctionState2 values, and that new list is resumed.
 */
package unnamed;

import android.app.appfunctions.AppFunctionName;
import android.app.appfunctions.AppFunctionState;
import android.os.OutcomeReceiver;

import java.util.ArrayList;
import java.util.List;

public final class AppFunctionsReceiver implements OutcomeReceiver {
    public final PendingContinuation continuation;

    public AppFunctionsReceiver(PendingContinuation continuation) {
        this.continuation = continuation;
    }

    public final void onError(Throwable throwable) {
        // The cast assumes every error delivered here is an Exception; any other Throwable fails
        // with ClassCastException before the continuation is resumed.
        Exception exception = (Exception) throwable;
        exception.getClass();
        InstantParserHolder instantParserHolder = DispatcherHolder.companion;
        FailureResult failure = new FailureResult(exception);
        this.continuation.resumeWith(failure);
    }

    public final void onResult(Object result) {
        List appFunctionStateList = (List) result;
        appFunctionStateList.getClass();
        Iterable iterable = appFunctionStateList;
        List<AppFunctionState2> functionStateList =
                new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));

        for (Object stateObj : iterable) {
            AppFunctionState state = AppFunctionCompat.toState(stateObj);
            // The getClass calls on the state, its name and the identifier throw
            // NullPointerException on null, so one missing piece aborts the whole conversion
            // rather than producing a partial entry.
            state.getClass();
            AppFunctionName functionName = state.getFunctionName();
            functionName.getClass();
            String packageName = functionName.getPackageName();
            String functionIdentifier = functionName.getFunctionIdentifier();
            functionIdentifier.getClass();

            FunctionId identifier =
                    new FunctionId(packageName, functionIdentifier);

            AppFunctionState2 appFunctionState =
                    new AppFunctionState2(identifier, state.isEnabled(), state.getActivityIds());

            functionStateList.add(appFunctionState);
        }

        InstantParserHolder instantParserHolder = DispatcherHolder.companion;
        this.continuation.resumeWith(functionStateList);
    }
}
