/*
 * Runs as a coroutine body whose result depends on the variant byte: the calling thread's
 * Choreographer, Unit, or Boolean.TRUE. invoke makes a fresh instance through create and runs
 * invokeSuspend on it. invokeSuspend rethrows a failed resume and otherwise returns at once
 * without suspending.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Suspend lambda with four variants picked by the variant byte; variant 0 yields the Choreographer instance.
public final class ChoreographerSuspend extends hvd implements Function2 {
    public final byte variant;

    /**
     * Built with no continuation; instances made later by create carry the caller's continuation.
     */
    public ChoreographerSuspend(byte b) {
        super(2, null);
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Continuation3 continuation3 = (Continuation3) obj2;
        switch (b) {
            case 0:
                return ((ChoreographerSuspend) create(obj, continuation3)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ChoreographerSuspend) create(obj, continuation3)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((ChoreographerSuspend) create((Throwable) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            default:
                return ((ChoreographerSuspend) create(obj, continuation3)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                y53 coroutineSingletons = y53.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                // Choreographer.getInstance needs a thread with a Looper, so this variant depends
                // on the dispatcher it runs on.
                return Choreographer.getInstance();
            case 1:
                y53 coroutineSingletons2 = y53.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                return Unit.INSTANCE;
            case 2:
                y53 coroutineSingletons3 = y53.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                return Boolean.TRUE;
            default:
                y53 coroutineSingletons4 = y53.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation3 create(Object obj, Continuation3 continuation3) {
        switch (this.variant) {
            case 0:
                // create ignores obj; only the variant and the continuation carry over.
                return new ChoreographerSuspend(2, continuation3, (byte) 0);
            case 1:
                return new ChoreographerSuspend(2, continuation3, (byte) 1);
            case 2:
                return new ChoreographerSuspend(2, continuation3, (byte) 2);
            default:
                return new ChoreographerSuspend(2, continuation3, (byte) 3);
        }
    }

    public ChoreographerSuspend(int i, Continuation3 continuation3, byte b) {
        super(i, continuation3);
        this.variant = b;
    }
}
