/*
 * Consumes an ExecutionResult and reports it to an OutcomeReceiver as either an
 * ExecuteAppFunctionResponse or an exception, with the variant byte choosing how the response is
 * built. On success both variants first visit the result with a HostVisitor holding the service
 * and tag, then deliver the response. On failure they deliver an exception built from the error;
 * any other result type throws NoWhenBranchMatchedException.
 */
package unnamed;

import android.app.Service;
import android.app.appfunctions.ExecuteAppFunctionResponse;
import android.content.Context;
import android.os.Build;
import android.os.OutcomeReceiver;

import java.util.Set;
import java.util.function.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

public final class ResultDispatcher implements Consumer {
    public final byte variant;
    public final Service target;
    public final String tag;
    public final OutcomeReceiver receiver;

    public ResultDispatcher(Service target, String group, OutcomeReceiver receiver, byte variant) {
        this.variant = variant;
        this.target = target;
        this.tag = group;
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                Context host = this.target;
                String functionTag = this.tag;
                OutcomeReceiver completion = this.receiver;
                ExecutionResult result = (ExecutionResult) obj;
                if (result instanceof ExecutionSuccess) {
                    AppFunctionResult data = ((ExecutionSuccess) result).result;
                    data.visit(new HostVisitor(host, functionTag, (byte) 0));
                    ExecuteAppFunctionResponse response;
                    // From SDK 37 the response also carries a set gathered by a second visitor, in
                    // mode 1, over the same result; older releases get a response holding only
                    // payload and extras.
                    if (Build.VERSION.SDK_INT >= 37) {
                        Set collected = SetsKt.createSetBuilder();
                        data.visit(new HostVisitor(collected, null, (byte) 1));
                        Set built = SetsKt.build(collected);
                        // The response API check runs right before each creation call, on both
                        // sides of the version branch.
                        AppFunctionCompat.ensureResponseApi();
                        response = AppFunctionCompat37.createResponse(data.payload, data.extras, built);
                    } else {
                        AppFunctionCompat.ensureResponseApi();
                        response = AppFunctionCompat.createResponse(data.payload, data.extras);
                    }
                    OutcomeReceivers.deliverResult(completion, response);
                } else if (result instanceof ExecutionFailure) {
                    AppFunctionError error = ((ExecutionFailure) result).error;
                    AppFunctionCompat.ensureExceptionApi();
                    // The error's code and message are turned into the platform exception by the
                    // compat helper, and the receiver gets it as an error rather than as a result.
                    short errorCode = error.errorCode;
                    String errorMessage = error.errorMessage;
                    OutcomeReceivers.deliverError(completion, AppFunctionCompat.createException(errorCode, errorMessage));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            break;
            // Any variant other than 0 leaves response and exception building to the success and
            // error objects themselves, and casts the service to Context for the visitor.
            default: {
                Service service = this.target;
                OutcomeReceiver completion = this.receiver;
                String functionTag = this.tag;
                ExecutionResult result = (ExecutionResult) obj;
                if (result instanceof ExecutionSuccess) {
                    ExecutionSuccess success = (ExecutionSuccess) result;
                    Context context = (Context) (Object) service;
                    success.result.visit(new HostVisitor(context, functionTag, (byte) 0));
                    OutcomeReceivers.deliverResult(completion, success.toResponse());
                } else if (result instanceof ExecutionFailure) {
                    OutcomeReceivers.deliverError(completion, (Throwable) (Object) ((ExecutionFailure) result).error.toAppFunctionException());
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }
}
