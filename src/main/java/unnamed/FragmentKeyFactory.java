/*
 * Describes one screen by a kind byte and a single string argument. The key combines the
 * interface's default key with the argument and is fixed at construction. createFragment builds
 * the fragment for the kind, with the argument placed in its arguments bundle. Kind 0 gives
 * CardsFragment, 1 gives HighlightsFragment, 2 gives PlanDetailsFragment, 3 gives
 * EmailOtpFragment, and any other value gives OtpViewModelHolder.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import feature.home.library.highlights.HighlightsFragment;
import feature.repeat.cards.CardsFragment;

public final class FragmentKeyFactory implements ScreenArgs {
    public final byte kind;
    public final String argument;
    public final String key;

    public FragmentKeyFactory(String argument, byte kind) {
        this.kind = kind;
        // A null argument fails here with NullPointerException, so every later use can rely on it
        // being present.
        argument.getClass();
        // Every branch stores the same argument and key, and kind 0 reaches the default branch
        // with the same result. For example, kind 1 with argument "b7" stores "b7" and a key
        // produced by appendKey from the default key and "b7".
        switch (this.kind) {
            case 1:
                this.argument = argument;
                this.key = ArgumentValidator.appendKey(ScreenArgs.super.getKey(), this.argument);
                break;
            case 2:
                this.argument = argument;
                this.key = ArgumentValidator.appendKey(ScreenArgs.super.getKey(), this.argument);
                break;
            case 3:
                this.argument = argument;
                this.key = ArgumentValidator.appendKey(ScreenArgs.super.getKey(), this.argument);
                break;
            case 4:
                this.argument = argument;
                this.key = ArgumentValidator.appendKey(ScreenArgs.super.getKey(), this.argument);
                break;
            default:
                this.argument = argument;
                this.key = ArgumentValidator.appendKey(ScreenArgs.super.getKey(), this.argument);
        }
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentFactory) {
        String argument = this.argument;
        // The factory is only null-checked; the fragment is created directly rather than through
        // it.
        fragmentFactory.getClass();

        Fragment fragment;
        // Unlike the constructor, this switch names kind 0 explicitly. Any value above 3, and any
        // negative value, falls to the OTP default.
        switch (this.kind) {
            case 0:
                CardsFragment insightsFragment = new CardsFragment();
                argument.getClass();
                Bundle insightsArgs = new Bundle();
                // The insight cards take the book as their deck, the highlights under "BOOK_ID"; kind 2 uses "PLAN_ID" and
                // the OTP screens use "EMAIL".
                insightsArgs.putString(CardsFragment.DECK_ID, argument);
                SharedHelpers.mergeArguments(insightsFragment, insightsArgs);
                fragment = insightsFragment;
                break;
            case 1:
                HighlightsFragment highlightsScreen = new HighlightsFragment();
                argument.getClass();
                Bundle highlightsArgs = new Bundle();
                highlightsArgs.putString("BOOK_ID", argument);
                SharedHelpers.mergeArguments(highlightsScreen, highlightsArgs);
                fragment = highlightsScreen;
                break;
            case 2:
                PlanDetailsFragment planFragment = new PlanDetailsFragment();
                argument.getClass();
                Bundle planArgs = new Bundle();
                planArgs.putString("PLAN_ID", argument);
                SharedHelpers.mergeArguments(planFragment, planArgs);
                fragment = planFragment;
                break;
            case 3:
                EmailOtpFragment emailOtpFragment = new EmailOtpFragment();
                argument.getClass();
                Bundle emailOtpArgs = new Bundle();
                emailOtpArgs.putString("EMAIL", argument);
                SharedHelpers.mergeArguments(emailOtpFragment, emailOtpArgs);
                fragment = emailOtpFragment;
                break;
            default:
                OtpViewModelHolder otpFragment = new OtpViewModelHolder();
                // Both OTP variants pass the argument under "EMAIL", so kind 3 and the default
                // kind share the same bundle shape.
                argument.getClass();
                Bundle otpArgs = new Bundle();
                otpArgs.putString("EMAIL", argument);
                SharedHelpers.mergeArguments(otpFragment, otpArgs);
                fragment = otpFragment;
                break;
        }

        return fragment;
    }

    @Override
    public final String getKey() {
        String key;
        // All branches return the stored key, so the kind has no effect on it.
        switch (this.kind) {
            case 0:
                key = this.key;
                break;
            case 1:
                key = this.key;
                break;
            case 2:
                key = this.key;
                break;
            case 3:
                key = this.key;
                break;
            default:
                key = this.key;
        }

        return key;
    }
}
