/*
 * Defers a call into the inline in-app message controller, passing the controller and a callback.
 */
package unnamed;

import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import kotlin.jvm.functions.Function0;

public final class InlineMessageCallback implements Function0 {
    public final InlineInAppMessageViewController controller;
    public final Function0 callback;
    public final byte kind;

    public InlineMessageCallback(InlineInAppMessageViewController controller, Function0 callback, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        InlineInAppMessageViewController controller = this.controller;
        Function0 callback = this.callback;
        // Kind 0 calls the static c, and any other kind calls a, each with the stored controller
        // and callback. The result is returned unchanged.
        switch (kind) {
            case 0:
                return InlineInAppMessageViewController.c(controller, callback);
            default:
                return InlineInAppMessageViewController.a(controller, callback);
        }
    }
}
