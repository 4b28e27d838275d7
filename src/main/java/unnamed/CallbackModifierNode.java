/*
 * Modifier node that forwards all pointer input to a PointerInputNode it creates and registers as
 * a delegate at construction. Focus events set enabled from the focus state. touchBoundsExpansion
 * reports a density-dependent touch area packed into one long.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CallbackModifierNode extends DelegatingModifierNode implements PointerInputHandler, FocusEventHandler, TouchBoundsProvider {
    public boolean enabled;
    public Function0 callback;
    public final PointerInputNode delegate;

    @Override
    public final long touchBoundsExpansion() {
        TouchSizeSpec spec = TouchDefaults.spec;
        DensityScale density = NodeUtils.requireLayoutNode(this).density;
        spec.getClass();
        int i = TouchConfig.flags;
        // Converts 10 and 40 to pixels with the layout node's density and packs them in the order
        // 10, 40, 10, 40; a density of 2.0 would give 20, 80, 20, 80.
        return BoundsPacker.pack(density.roundToPx(10.0f), density.roundToPx(40.0f), density.roundToPx(10.0f), density.roundToPx(40.0f));
    }

    @Override
    public final void onFocusEvent(FocusState focusState) {
        this.enabled = focusState.isFocused();
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
        this.delegate.onPointerEvent(pointerEvent, pass, bounds);
    }

    @Override
    public final void onCancelPointerInput() {
        this.delegate.onCancelPointerInput();
    }

    public CallbackModifierNode(Function0 function0) {
        this.callback = function0;
        NodeCallback nodeCallback = new NodeCallback(this, (byte) 3);
        PointerEvent defaultEvent = PointerDefaults.defaultEvent;
        PointerInputNode pointerInputNode = new PointerInputNode(null, null, nodeCallback);
        // The node is registered with addDelegate before its reference is stored, so the two
        // forwarding methods above always reach a node already attached under this one.
        addDelegate(pointerInputNode);
        this.delegate = pointerInputNode;
    }
}
