/*
 * Holds one string and a kind byte and, when asked, builds the matching screen fragment with that
 * string in a fresh Bundle merged into the fragment's arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

public final class FragmentFactory2 implements ScreenArgs {
	public final byte kind;
	public final String argument;

	public FragmentFactory2(String source, byte kind) {
		this.kind = kind;
		// Kind 1 stores source without a check, so it may be null; every other kind dereferences
		// it first, so a null source throws NullPointerException here.
		switch (kind) {
			case 1:
				this.argument = source;
				break;
			default:
				source.getClass();
				this.argument = source;
				break;
		}
	}

	@Override
	public final Fragment createFragment(FragmentFactory factory) {

		String argument = this.argument;
		// Kind 0 builds the congratulation screen (LoginOptInCongratFragment, the built
		// InfographicsEmailCongratScreen) with the string under "EMAIL". Any other kind builds the
		// renewal screen with it under "SOURCE".
		if (this.kind == 0) {
			factory.getClass();
			InfographicsEmailCongratScreen loginOptInCongratFragment = new InfographicsEmailCongratScreen();
			argument.getClass();
			Bundle bundle = new Bundle();
			bundle.putString("EMAIL", argument);
			SharedHelpers.mergeArguments(loginOptInCongratFragment, bundle);
			return loginOptInCongratFragment;
		}
		factory.getClass();
		RenewSubscriptionScreen renewSubscriptionScreen = new RenewSubscriptionScreen();
		Bundle bundle = new Bundle();
		// With kind 1 the argument may be null, and putString stores the null under "SOURCE" as
		// is.
		bundle.putString("SOURCE", argument);
		SharedHelpers.mergeArguments(renewSubscriptionScreen, bundle);
		return renewSubscriptionScreen;
	}
}
