/*
 * Lets a continuation's result be delivered at most once, with a volatile decision field changed
 * only by compare-and-swap through a field offset computed once. tryResume moves the decision from
 * 0 to 2 when nothing has been decided yet. It resumes the intercepted inner continuation when the
 * decision is 1, and throws Already resumed for any other value. resume simply delegates to
 * tryResume.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import sun.misc.Unsafe;

public final class ResumeOnceContinuation extends ScopedCoroutine {

    private volatile int _decision$volatile;
    public static final long decisionOffset;
    static {
        try {
            decisionOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeOnceContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable th) {
            // Rethrows the reflection failure unwrapped, so it surfaces while the class is being
            // initialised.
            throw rethrow(th);
        }
    }

    @Override
    public final void resume(Object obj) {
        tryResume(obj);
    }

    @Override
    public final void tryResume(Object obj) {
        Unsafe unsafe;
        long offset;
        // Decision 0: not yet decided, so mark as resumed; 1: dispatch the result; otherwise already resumed.
        do {
            unsafe = UnsafeAccess.UNSAFE;
            offset = decisionOffset;
            int intVolatile = unsafe.getIntVolatile(this, offset);
            if (intVolatile != 0) {
                if (intVolatile == 1) {
                    Logs.resumeCancellable(CoroutineIntrinsics.intercepted(this.continuation), StateConverter.toResult(obj));
                    return;
                } else {
                    ErrorHelper.throwIllegalState("Already resumed");
                    return;
                }
            }
        } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }

    public ResumeOnceContinuation(Continuation2 continuation2, CoroutineContext coroutineContext) {
        super(continuation2, coroutineContext);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
