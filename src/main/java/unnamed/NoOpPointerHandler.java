/*
 * A pointer input handler that ignores its input and returns Unit at once without suspending;
 * INSTANCE is the single shared instance.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInput pointerInput, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
