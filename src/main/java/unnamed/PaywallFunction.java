/*
 * Two-argument callback for a login fragment, where kind picks the behaviour. Kind 0 toggles a
 * loading view, 1 shows a generic auth error dialog, and any other kind shows a provider-specific
 * auth error. The last path records each provider in the fragment's handledProviders and uses that
 * record to set a flag for the error.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;

public final class PaywallFunction implements Function2 {
    public final byte kind;
    public final LoginEmailOtpFragment fragment;

    public PaywallFunction(LoginEmailOtpFragment loginEmailOtpFragment, byte b) {
        this.kind = b;
        this.fragment = loginEmailOtpFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                ((Boolean) p0).getClass();
                // Only the second argument decides visibility; the first is just null-checked.
                boolean booleanValue = ((Boolean) p1).booleanValue();
                ((View) this.fragment.loadingView.getValue()).setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 1:
                p0.getClass();
                p1.getClass();
                LoginEmailOtpFragment loginEmailOtpFragment = this.fragment;
                // The dialog gets an empty list, a fragment action of kind 3, and a reference to
                // the view model's onSupportRequested.
                CommonUtils4.showAuthErrorDialog(loginEmailOtpFragment, EmptyList.INSTANCE, new LoginEmailOtpAction(loginEmailOtpFragment, (byte) 3), new LazyValueSupplier((byte) 3), new ActionReference(0, loginEmailOtpFragment.getViewModel(), LoginEmailOtpViewModel.class, "onSupportRequested", "onSupportRequested()V", 0, (byte) 2));
                return Unit.INSTANCE;
            default:
                AuthError2 it = (AuthError2) p0;
                AuthError2 error = (AuthError2) p1;
                it.getClass();
                error.getClass();
                LoginEmailOtpFragment loginEmailOtpFragment2 = this.fragment;
                WeakDelegateList weakDelegateList = loginEmailOtpFragment2.handledProviders;
                AuthProvider authProvider = error.authProvider;
                // True when handledProviders does not yet contain this provider.
                boolean z = !weakDelegateList.contains(authProvider);
                LoginEmailOtpAction action = null;
                switch (authProvider.ordinal()) {
                    // For these ordinals the flag is forced false and no action is attached.
                    case 0:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        z = false;
                        break;
                    // Ordinals 1 and 2 keep the computed flag and get fragment actions of kinds 1
                    // and 2.
                    case 1:
                        action = new LoginEmailOtpAction(loginEmailOtpFragment2, (byte) 1);
                        break;
                    case 2:
                        action = new LoginEmailOtpAction(loginEmailOtpFragment2, (byte) 2);
                        break;
                    default:
                        Assertions2.unreachable();
                        return null;
                }
                // Added after the check above, so this call still sees the earlier state.
                weakDelegateList.add(authProvider);
                String str = error.message;
                // A null message becomes an empty string; the third argument is true only for the
                // APPLE or GOOGLE provider.
                CommonUtils4.showAuthError(loginEmailOtpFragment2, str == null ? "" : str, kotlin.collections.b.h(new AuthProvider[]{AuthProvider.APPLE, AuthProvider.GOOGLE}).contains(authProvider), z, action, new ActionReference(0, loginEmailOtpFragment2.getViewModel(), LoginEmailOtpViewModel.class, "onSupportRequested", "onSupportRequested()V", 0, (byte) 3));
                return Unit.INSTANCE;
        }
    }
}
