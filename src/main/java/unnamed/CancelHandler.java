/*
 * Adapts one of two handler types to a cancellation callback, chosen by the kind byte. Kind 0
 * invokes a function with the cancellation cause, and any other kind disposes a resource. toString
 * reports which case applies.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CancelHandler implements CancelCallback {
    public final byte kind;
    public final Object handler;

    /**
     * The handler must match the kind, because onCancel and toString cast it by kind and throw
     * ClassCastException otherwise.
     */
    public CancelHandler(Object obj, byte b) {
        this.kind = b;
        this.handler = obj;
    }

    @Override
    public final void onCancel(Throwable th) {
        switch (this.kind) {
            case 0:
                ((Function1) this.handler).invoke(th);
                return;
            default:
                ((DisposableResource) this.handler).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("CancelHandler.UserSupplied[");
                sb.append(((Function1) this.handler).getClass().getSimpleName());
                sb.append("@");
                sb.append(CommonUtils.hexAddress(this));
                sb.append("]");
                return sb.toString();
            default:
                return "DisposeOnCancel[" + ((DisposableResource) this.handler) + "]";
        }
    }
}
