/*
 * Observer callback for PaymentFragment whose behaviour is chosen by `kind`: 0 toggles the
 * progress view, 1 shows an auth error dialog for a new support request, and any other value
 * toggles the overlay view. Each call receives an old and a new value and acts only on the new
 * one. Kind 1 records every provider in the fragment's shownProviders list, so the support option
 * is offered only the first time a given provider fails.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PaymentScreenObserver implements Function2 {

    public final byte kind;

    public final PaymentFragment screen;

    public PaymentScreenObserver(PaymentFragment screen, byte kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the second argument decides visibility; the
        // first must still be a Boolean or the cast throws.
        int gone = View.GONE;
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                ((View) this.screen.progressView.getValue()).setVisibility(((Boolean) obj2).booleanValue() ? View.VISIBLE : gone);
                return Unit.INSTANCE;
            case 1:
                // The old request is cast but not otherwise used.
                SupportRequest oldRequest = (SupportRequest) obj;
                SupportRequest newRequest = (SupportRequest) obj2;
                PaymentFragment screen = this.screen;
                DelegateList shownProviders = screen.shownProviders;
                AuthProvider provider = newRequest.provider;
                // Support is offered only for a provider not yet in shownProviders; a null
                // provider gives false.
                boolean showSupport = provider != null ? !shownProviders.contains(provider) : false;
                // Maps the provider's ordinal through the switch table; a null provider becomes
                // -1.
                int branch = provider == null ? -1 : PaymentScreenMappings.$SwitchMap$unnamed$AuthProvider[provider.ordinal()];
                PaymentProviderAction action;
                switch (branch) {
                    // Branches -1 and 3 to 7 get no provider action and never offer support.
                    case -1:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        action = null;
                        showSupport = false;
                        break;
                    // Table values 1 and 2 each get a provider-specific action, built with tags 0
                    // and 1.
                    case 1:
                        action = new PaymentProviderAction(screen, (byte) 0);
                        break;
                    case 2:
                        action = new PaymentProviderAction(screen, (byte) 1);
                        break;
                    // Unmatched table values end in noMatch and return null without recording the
                    // provider or showing a dialog.
                    default:
                        WhenBranches.noMatch();
                        return null;
                }
                // The provider is added even if it is null or already present, so the next error
                // for it suppresses support.
                shownProviders.add(provider);
                String str = newRequest.message;
                if (str == null) {
                    // A missing message is shown as an empty string.
                    str = "";
                }
                AuthDialogs.showAuthError(screen, str,
                        CollectionsKt.G(kotlin.collections.b.h(new AuthProvider[]{AuthProvider.APPLE, AuthProvider.GOOGLE}), provider), showSupport, action,
                        new ActionReference(0, screen.getViewModel(), SupportHost.class, "onSupportRequested", "onSupportRequested()V", 0,
                        (byte) 13));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 drives the overlay view.
            default:
                ((Boolean) obj).booleanValue();
                ((View) this.screen.overlayView.getValue()).setVisibility(((Boolean) obj2).booleanValue() ? View.VISIBLE : gone);
                return Unit.INSTANCE;
        }
    }
}
