/*
 * Two-argument callback for SignInFragment whose kind picks the action. Kind 0 shows or hides the
 * loading view according to a Boolean. Every other kind adds an error message to the host's list
 * and shows the sign-in error dialog with restore and support actions.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetCallback implements Function2 {
    public final SignInFragment host;
    public final byte kind;



    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // The first Boolean is only
            // checked for null.
            case 0: {
                ((Boolean)o).getClass();
                ((View)this.host.loadingView.getValue()).setVisibility(((Boolean)o2) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            default: {
                final String s = (String)o;
                final String s2 = (String)o2;
                s.getClass();
                s2.getClass();
                final ArrayList messages = this.host.errorMessages;
                // The list lives on the host, so the dialog shows every message added so far, not
                // only this one.
                messages.add(s2);
                final SignInFragment host = this.host;
                NativeParagraphStyle.showSignInErrorDialog(host, messages, new FragmentAction(host, (byte) 3), new ActionFunction(0, (Object)this.host.getViewModel(), (Class)SignInViewModel.class, "onRestoreAction", "onRestoreAction()V", 0, (byte)29), new ActionReference(0, (Object)this.host.getViewModel(), SignInViewModel.class, "onSupportRequested", "onSupportRequested()V", 0, (byte)0));
                return Unit.INSTANCE;
            }
        }
    }

    public WidgetCallback(final SignInFragment host, final byte b) {
        this.kind = b;
        this.host = host;
    }
}
