/*
 * Kotlin two-argument callback bound to an AuthorizationFragment, with the byte kind choosing its
 * behaviour. Kind 0 shows or hides the loading wrapper. Any other kind reacts to a change in
 * AuthError: it remembers which providers have already been reported and passes the error to
 * CommonUtils4.showAuthError.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatSheetBinder implements Function2 {
    /**
     * Branch selector fixed at construction. 0 means loading visibility, and every other value
     * means error handling.
     */
    public final byte kind;
    public final AuthorizationFragment owner;

    public ChatSheetBinder(AuthorizationFragment fragment, byte b) {
        this.kind = b;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = View.VISIBLE;
        switch (this.kind) {
            case 0: {
                Boolean isLoaded = (Boolean) obj;
                // The first argument is unused apart from this call, which throws if it is null.
                isLoaded.getClass();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                ((View) this.owner.loadingWrapper.getValue()).setVisibility(!booleanValue ? View.GONE : i);
                return Unit.INSTANCE;
            }
            default: {
                AuthError prevError = (AuthError) obj;
                AuthError newError = (AuthError) obj2;
                prevError.getClass();
                newError.getClass();
                AuthorizationFragment presenter = this.owner;
                WeakDelegateList animationHelper = presenter.animationHelper;

                AuthProvider authProvider = newError.authProvider;
                // The flag starts true only when this provider has not been seen before. Example:
                // the first error from the provider with ordinal 1 gives true, and a second error
                // from it gives false.
                boolean logProvider = !animationHelper.contains(authProvider);
                int ordinal = authProvider.ordinal();
                ClickAction action = null;
                switch (ordinal) {
                    case 0:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // These ordinals never set the flag, even on first sight, and get no click
                        // action.
                        logProvider = false;
                        break;
                    case 1:
                        action = new ClickAction(presenter, (byte) 0);
                        break;
                    case 2:
                        action = new ClickAction(presenter, (byte) 1);
                        break;
                    default:
                        NoWhenBranch.fail();
                        return null;
                }
                // The provider is recorded after the switch, so later calls with the same provider
                // see it as already present.
                animationHelper.add(authProvider);

                String string = newError.message;
                if (string == null) {
                    // A null message is passed on as an empty string, so showAuthError never
                    // receives null.
                    string = "";
                }
                CommonUtils4.showAuthError(
                    presenter,
                    string,
                    kotlin.collections.b.h(new AuthProvider[]{AuthProvider.APPLE, AuthProvider.GOOGLE}).contains(authProvider),
                    logProvider,
                    action,
                    new TaggedFunctionReference(0, presenter.getPresenter(), RestoreViewModel.class, "onSupportRequested", "onSupportRequested()V", 0, (byte) 0)
                );

                return Unit.INSTANCE;
            }
        }
    }
}
