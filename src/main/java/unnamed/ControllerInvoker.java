/*
 * Adapts a two-argument function call to one of two static methods on an inline in-app message
 * view controller, with kind choosing which.
 */
package unnamed;

import io.customer.messaginginapp.state.InAppMessagingState;
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import kotlin.jvm.functions.Function2;

public final class ControllerInvoker implements Function2 {
  public final InlineInAppMessageViewController controller;

  public final byte kind;

  public ControllerInvoker(InlineInAppMessageViewController controller,
      byte kind) {
    super();
    this.kind=kind;
    this.controller=controller;
  }

  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object first, java.lang.Object second) {
    InlineInAppMessageViewController target = this.controller;
    byte currentKind = this.kind;

    // Kind 0 passes both arguments as Strings to k; every other kind passes them as
    // InAppMessagingState values to e, so a wrong argument type fails at the cast.
    switch (currentKind) {
        case 0: {
            return InlineInAppMessageViewController.k(target, ((String)first), ((String)second));
        }
        default: {
            return InlineInAppMessageViewController.e(target, ((InAppMessagingState)first), ((InAppMessagingState)second));
        }
    }
  }
}
