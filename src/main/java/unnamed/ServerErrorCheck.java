/*
 * A suspend predicate that decides whether a failed call should be repeated. invoke takes the
 * error, two ints that are unboxed and then ignored, and a continuation. It builds a new instance
 * holding the error and runs the body at once, returning a Boolean. Only a CrashlyticsException
 * whose reason is UNAVAILABLE or INTERNAL yields true; any other throwable yields false.
 */
package unnamed;

import kotlin.Unit;

public final class ServerErrorCheck extends SuspendLambdaBase implements QuadFunction {
    public Throwable cause;

    public ServerErrorCheck(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable cause = this.cause;
        CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        Check.throwOnFailure(result);
        // only unavailable and internal errors are repeated
        boolean shouldRepeat;
        if (cause instanceof CrashlyticsException) {
            ErrorReason reason = ((CrashlyticsException) cause).reason;
            if (reason != ErrorReason.UNAVAILABLE && reason != ErrorReason.INTERNAL) {
                shouldRepeat = false;
            } else {
                shouldRepeat = true;
            }
        }
        else {
            shouldRepeat = false;
        }

        return shouldRepeat;
    }

    @Override
    public final Object invoke(Object error, Object first, Object second, Object continuation) {
        Throwable throwable = (Throwable)error;
        ((Number)first).intValue();
        ((Number)second).intValue();
        Continuation2 completion = (Continuation2)continuation;
        // A new instance is built for each call, so the stored cause is never shared between
        // checks.
        ServerErrorCheck check = new ServerErrorCheck(4, completion);
        check.cause = throwable;
        Unit unit = Unit.INSTANCE;
        return check.invokeSuspend(unit);
    }
}
