/*
 * Flow collector for ComposeHostFragment whose behaviour depends on `kind`: 0 logs GOOGLE provider
 * emissions to the sign-in client, and any other value shows an auth error dialog for a support
 * request. The dialog path records every provider in the fragment's handledProviders set, so the
 * support option appears only the first time that provider fails. Only ordinal 1 gets a provider
 * action.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;

public final class ToggleCollector implements Emitter {

    public final byte kind;

    public final ComposeHostFragment fragment;

    public ToggleCollector(ComposeHostFragment composeHostFragment, byte kind) {
        this.kind = kind;
        this.fragment = composeHostFragment;
    }

    @Override
    public final Object emit(Object value, ContinuationHandle continuation) {
        switch (this.kind) {
            case 0:
                // Other providers are ignored.
                if (((AuthProvider) value) == AuthProvider.GOOGLE) {
                    ((SignInClient) this.fragment.signInClient.getValue()).logProvider("GOOGLE");
                }
                return Unit.INSTANCE;
            default:
                SupportRequestEvent supportRequestEvent = (SupportRequestEvent) value;
                ComposeHostFragment composeHostFragment = this.fragment;
                Set set = composeHostFragment.handledProviders;
                // Holds true when the provider is not yet in the set.
                boolean contains = !set.contains(supportRequestEvent.provider);
                AuthProvider provider = supportRequestEvent.provider;
                ProviderAction action = null;
                Object outcome = null;
                // Switches on the raw ordinal, so reordering the AuthProvider constants changes
                // which provider gets an action.
                switch (provider.ordinal()) {
                    // These ordinals get no action and never offer support.
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        contains = false;
                        break;
                    case 1:
                        action = new ProviderAction(composeHostFragment, (byte) 1);
                        outcome = action;
                        break;
                    // Any other ordinal ends in noMatch and returns null without recording the
                    // provider.
                    default:
                        WhenBranches.noMatch();
                        return outcome;
                }
                // A repeat provider leaves the set unchanged.
                set.add(provider);
                String str = supportRequestEvent.message;
                if (str == null) {
                    str = "";
                }
                // The third argument is true only for GOOGLE.
                AuthDialogs.showAuthError(composeHostFragment, str, provider == AuthProvider.GOOGLE, contains, action,
                        new CallbackReference(0, composeHostFragment.getViewModel(), HomeViewModel.class, "onSupportRequested", "onSupportRequested$home()V", 0,
                        (byte) 24));
                return Unit.INSTANCE;
        }
    }
}
