/*
 * Builds one of two fragment types, each carrying the stored action as a serialized argument. Kind
 * 0 yields an ActionFragment and any other kind an OnboardingDialogFragment. The action is put
 * under the "INITIAL_ACTION" key and merged into the fragment's arguments through SharedHelpers.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentFactory;

public final class FragmentFactory4 implements ScreenArgs {
    public final byte kind;
    public final Provider2 initialAction;

    public FragmentFactory4(Provider2 onboardingAction, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // For kind 1, getClass fails fast with a NullPointerException on a null action.
                // Other kinds store the action without any check.
                onboardingAction.getClass();
                this.initialAction = onboardingAction;
                return;
            default:
                this.initialAction = onboardingAction;
        }
    }

    @Override
    public final BaseFragment createFragment(FragmentFactory host) {
        switch (this.kind) {
            case 0:
                // getClass here only forces a null check on host, which is otherwise unused.
                host.getClass();
                ActionFragment actionFragment = new ActionFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("INITIAL_ACTION", this.initialAction);
                SharedHelpers.mergeArguments(actionFragment, bundle);
                return actionFragment;
            default:
                host.getClass();
                OnboardingDialogFragment onboardingDialogFragment = new OnboardingDialogFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("INITIAL_ACTION", this.initialAction);
                SharedHelpers.mergeArguments(onboardingDialogFragment, bundle2);
                return onboardingDialogFragment;
        }
    }
}
