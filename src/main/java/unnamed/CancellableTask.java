/*
 * Contract for a continuation that can be cancelled with a cause, resumed with a value and a
 * callback, and asked whether it has been cancelled.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CancellableTask extends Continuation2 {
    boolean cancel(Throwable th);

    void resume(Object obj, ComposableLambda3 composableLambda3);

    void invokeOnCancellation(Function1 function1, Object obj);

    boolean isCancelled();

    Symbol tryResume(Object obj, ComposableLambda3 composableLambda3);

    void completeResume(Object obj);
}
