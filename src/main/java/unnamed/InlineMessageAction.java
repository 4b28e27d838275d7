/*
 * Wraps one inline in-app message controller action as a zero-argument Kotlin function, so it can
 * be passed wherever a Function0 is expected. invoke hands the stored controller and callback to
 * one of two static controller methods and returns that method's result unchanged.
 */
package unnamed;

import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import kotlin.jvm.functions.Function0;

public final class InlineMessageAction implements Function0 {
    // Selects which controller action invoke() runs
    public final byte $r8$classId;
    public final InlineInAppMessageViewController controller;
    public final Function0 callback;

    public InlineMessageAction(InlineInAppMessageViewController inlineInAppMessageViewController, Function0 function0, byte b) {
        this.$r8$classId = b;
        this.controller = inlineInAppMessageViewController;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.callback;
        InlineInAppMessageViewController inlineInAppMessageViewController = this.controller;
        // Id 0 calls c; every other id, not only 1, falls through to a.
        switch (this.$r8$classId) {
            case 0:
                return InlineInAppMessageViewController.c(inlineInAppMessageViewController, function0);
            default:
                return InlineInAppMessageViewController.a(inlineInAppMessageViewController, function0);
        }
    }
}
