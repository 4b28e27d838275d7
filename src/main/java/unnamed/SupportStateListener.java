/*
 * Two-argument callback for a SignInOwner that picks its job by kind. Kind 0 shows an auth error
 * for the current AuthState, with a retry action for some providers and always a support action.
 * Any other kind shows or hides the loading wrapper from a Boolean.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SupportStateListener implements Function2 {
   public final byte kind;
   public final SignInOwner owner;

   public SupportStateListener(SignInOwner owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object object, Object object2) {
      byte ordinal = this.kind;
      switch (ordinal) {
         case 0:
            final AuthState previous = (AuthState) object;
            AuthState current = (AuthState) object2;
            previous.getClass();
            current.getClass();
            final SignInOwner owner = this.owner;
            final WeakDelegateList set = owner.transitionSet;
            final AuthProvider provider = current.provider;
            // A provider counts as first time until it is added to transitionSet below. Ordinals 0
            // and 3 to 6 force this to false and get no retry action; ordinals 1 and 2 keep it and
            // get a SignInLambda of kind 0 or 1.
            boolean firstTime = !set.contains(provider);
            SignInLambda action = null;
            switch (provider.ordinal()) {
               case 0:
                  firstTime = false;
                  break;
               case 1:
                  action = new SignInLambda(owner, (byte) 0);
                  break;
               case 2:
                  action = new SignInLambda(owner, (byte) 1);
                  break;
               case 3:
                  firstTime = false;
                  break;
               case 4:
                  firstTime = false;
                  break;
               case 5:
                  firstTime = false;
                  break;
               case 6:
                  firstTime = false;
                  break;
               default:
                  // An ordinal outside 0 to 6 calls noBranchMatched and returns null before
                  // anything is recorded or shown.
                  MultiKindHandler.noBranchMatched();
                  return null;
            }
            // Added after the check, so a second error for the same provider is no longer first
            // time.
            set.add(provider);
            String message = current.message;
            if (message == null) {
               message = "";
            }
            // The flag passed next is true only when the provider is APPLE or GOOGLE.
            AuthProvider[] array = new AuthProvider[2];
            array[0] = AuthProvider.APPLE;
            array[1] = AuthProvider.GOOGLE;
            // The last argument wraps the presenter's onSupportRequested as the support action.
            FragmentDialogs.showAuthError(
               owner, message, kotlin.collections.b.h(array).contains(provider), firstTime, action, new ClickAction(0, owner.getPresenter(), AuthViewModel.class, "onSupportRequested", "onSupportRequested()V", 0, (byte) 1)
            );
            return Unit.INSTANCE;
         default:
            Boolean previousValue = (Boolean) object;
            previousValue.getClass();
            boolean visible = (Boolean) object2;
            ((View) this.owner.loadingWrapper.getValue()).setVisibility(!visible ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
      }
   }
}
