/*
 * A cancellation signal with a fixed message that ends an anchored drag without recording where it
 * was thrown.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AnchoredDragFinishedException extends CancellationException {
    public AnchoredDragFinishedException() {
        super("Anchored drag finished");
    }

    /**
     * Installs a shared empty trace instead of capturing one, so throwing this often stays cheap.
     */
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(ViewUtils.EMPTY_STACK_TRACE);
        return this;
    }
}
