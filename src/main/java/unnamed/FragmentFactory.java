/*
 * Builds a fragment from a variant byte and a boolean flag. Variant 0 builds an authorization
 * fragment carrying the flag under "USE_RESTORE_ANONYMOUS_ACCOUNT". Variants 1 and 2 build auth
 * handler fragments carrying it under "HANDLE_AUTH". Variant 3 uses the flag to choose between two
 * paywall offer screens, and any other variant chooses between two Black Friday screens.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentFactory implements ScreenArgs {
    /**
     * The variant isn't final, so changing it after construction changes what later createFragment
     * calls return.
     */
    public byte variant;
    public final boolean restoreFlag;

    /**
     * By default this builds the authorization fragment with the flag set to true.
     */
    public FragmentFactory() {
        this((byte) 0, true);
        this.variant = 0;
    }

    /**
     * Any nonzero int becomes true; for example 2 gives true and 0 gives false.
     */
    public FragmentFactory(int i, byte b) {
        this.variant = b;
        this.restoreFlag = i != 0;
    }

    public FragmentFactory(byte variant, boolean restoreFlag) {
        this.variant = variant;
        this.restoreFlag = restoreFlag;
    }

    @Override // unnamed.ScreenArgs
    public final androidx.fragment.app.Fragment createFragment(androidx.fragment.app.FragmentFactory fragmentManagerHost) {
        switch (this.variant) {
            case 0:
                AuthorizationFragment authorizationFragment = new AuthorizationFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("USE_RESTORE_ANONYMOUS_ACCOUNT", this.restoreFlag);
                SharedHelpers.mergeArguments(authorizationFragment, bundle);
                return authorizationFragment;
            case 1:
                AuthHandlerFragment authHandlerFragment = new AuthHandlerFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("HANDLE_AUTH", this.restoreFlag);
                SharedHelpers.mergeArguments(authHandlerFragment, bundle2);
                return authHandlerFragment;
            case 2:
                AuthHandlerFragmentAlt authHandlerFragmentAlt = new AuthHandlerFragmentAlt();
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("HANDLE_AUTH", this.restoreFlag);
                SharedHelpers.mergeArguments(authHandlerFragmentAlt, bundle3);
                return authHandlerFragmentAlt;
            case 3:
                // Here the flag picks the fragment class instead of going into the arguments.
                return this.restoreFlag ? new PaywallOffer78OnCancelFragment() : new PaywallOfferScreen();
            default:
                return this.restoreFlag ? new BlackFridayPaywallOfferScreen() : new PaywallOfferBlackFridayBiggestDiscountScreen();
        }
    }
}
