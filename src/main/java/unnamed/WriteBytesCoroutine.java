/*
 * Suspendable block that writes a whole byte array to an output stream and then finishes with
 * Unit. invoke uses create to make a fresh instance bound to the given continuation and runs its
 * body at once. The body never suspends, so the write happens within that call, and both kind
 * values follow identical steps.
 */
package unnamed;

import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WriteBytesCoroutine extends SuspendLambda implements Function2 {
    public final byte kind;
    public final OutputStream stream;
    public final byte[] data;

    public WriteBytesCoroutine(OutputStream stream, byte[] data, Continuation3 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.stream = stream;
        this.data = data;
    }

    @Override
    public Continuation3 create(Object value, Continuation3 completion) {
        byte[] bytes;
        OutputStream output;
        switch (this.kind) {
            case 0:
                output = this.stream;
                bytes = this.data;
                return new WriteBytesCoroutine(output, bytes, completion, (byte) 0);
            default:
                output = this.stream;
                bytes = this.data;
                return new WriteBytesCoroutine(output, bytes, completion, (byte) 1);
        }
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        CoroutineScope3 p1 = (CoroutineScope3) arg1;
        Continuation3 p2 = (Continuation3) arg2;
        switch (this.kind) {
            case 0:
                return ((WriteBytesCoroutine) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WriteBytesCoroutine) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (this.kind) {
                case 0:
                    // A failed result passed in is rethrown here before any byte is written.
                    SharedHelpers.throwIfFailure(result);
                    this.stream.write(this.data);
                    return Unit.INSTANCE;
                default:
                    SharedHelpers.throwIfFailure(result);
                    this.stream.write(this.data);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
