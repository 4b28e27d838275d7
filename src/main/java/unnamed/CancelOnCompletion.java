/*
 * One-argument handler that ignores the Throwable passed in, calls cancel on its CancellableTask
 * and returns Unit, whichever kind it was built with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelOnCompletion extends Lambda implements Function1 {
    public final byte kind;
    public final CancellableTask job;

    public CancelOnCompletion(CancellableTask task, byte b) {
        super(1);
        this.kind = b;
        this.job = task;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches act the same, so kind only picks which one runs.
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                this.job.cancel();
                return Unit.INSTANCE;
            default:
                Throwable cause = (Throwable) obj;
                this.job.cancel();
                return Unit.INSTANCE;
        }
    }
}
