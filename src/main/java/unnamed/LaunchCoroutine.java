/*
 * Coroutine handle whose body is created in the constructor but runs only when runBlock is called,
 * which starts it through the context's interceptor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class LaunchCoroutine extends LaunchHandle {
    public final Continuation3 continuation;

    public LaunchCoroutine(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, false);
        // Creates the coroutine without starting it; this object serves as both its receiver and
        // its completion.
        this.continuation = IntrinsicsUtil.createCoroutine(this, this, function2);
    }

    @Override // unnamed.LaunchHandle
    public final void runBlock() {
        try {
            Continuation3 intercepted = IntrinsicsUtil.intercept(this.continuation);
            ResultBoxCompanion companion = ResultBox.Companion;
            // Resuming with Unit runs the body up to its first suspension.
            ImageFormats.resume(intercepted, Unit.INSTANCE);
        } catch (Throwable th) {
            CursorUtil.handleFailure(this, th);
            throw null;
        }
    }
}
