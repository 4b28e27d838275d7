/*
 * A pointer input handler that, on each invocation, runs gesture detection in the given scope with
 * a suspend lambda bound to its owner.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final PointerOwner $this_pointerInputHandler;

    public PointerInputHandler(PointerOwner pointerOwner) {
        super();
        this.$this_pointerInputHandler = pointerOwner;
    }

    @Override
    public final Object invoke(PointerScope scope, CoroutineContinuation continuation) {
        PointerSuspendLambda anon = new PointerSuspendLambda(this.$this_pointerInputHandler, null, (byte) 0);
        // A new lambda is built per invocation, holding the owner captured at construction.
        Object result = PointerGestures.detectGestures(scope, anon, continuation);
        // The suspension marker is passed through so the caller can resume later. Any other result
        // means detection finished, and Unit is returned.
        if (result == CoroutineSignal.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
