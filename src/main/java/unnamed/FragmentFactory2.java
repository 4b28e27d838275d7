package unnamed;

import android.os.Bundle;

public final class FragmentFactory2 implements h85 {
	public final byte kind;
	public final String argument;

	/**
	 * Kind 1 stores the source as given. Every other kind dereferences it first, so a null source
	 * throws.
	 */
	public FragmentFactory2(String source, byte kind) {
		this.kind = kind;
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
	public final c75 b(u75 factory) {

		byte kind = this.kind;
		String argument = this.argument;
		// Kind 0 builds the congratulation screen with the string under "EMAIL". Any other kind
		// builds the renewal screen with it under "SOURCE".
		if (kind == 0) {
			factory.getClass();
			LoginOptInCongratFragment loginOptInCongratFragment = new LoginOptInCongratFragment();
			argument.getClass();
			Bundle bundle = new Bundle();
			bundle.putString("EMAIL", argument);
			SharedHelpers.mergeArguments(loginOptInCongratFragment, bundle);
			return loginOptInCongratFragment;
		}
		factory.getClass();
		RenewSubscriptionScreen renewSubscriptionScreen = new RenewSubscriptionScreen();
		Bundle bundle = new Bundle();
		bundle.putString("SOURCE", argument);
		SharedHelpers.mergeArguments(renewSubscriptionScreen, bundle);
		return renewSubscriptionScreen;
	}
}
