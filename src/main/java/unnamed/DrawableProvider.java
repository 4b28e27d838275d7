/*
 * Supplies on demand one of two mascot drawables, loaded with the held fragment's context:
 * jsonSource 0 gives img_mascot_holding_cup, and any other value gives
 * img_mascot_happy_holding_cup.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DrawableProvider implements Function0 {

	public final byte jsonSource;

	public DrawableProvider(CommitmentToStreakFragment commitmentToStreakFragment, byte jsonSource) {
		this.jsonSource = jsonSource;
		this.jsonProvider = commitmentToStreakFragment;
	}

	@Override
	public final Object invoke() {
		// The case order means 0 leaves the switch and reaches the final return, while every other
		// byte returns from default.
		switch (jsonSource) {
			default: {
				return androidx.core.content.ContextCompat.getDrawable(((BaseFragment)this.jsonProvider).requireContext(), com.miretra.books.R.drawable.img_mascot_happy_holding_cup);
			}
			case 0: 
		}
		return androidx.core.content.ContextCompat.getDrawable(((BaseFragment)this.jsonProvider).requireContext(), com.miretra.books.R.drawable.img_mascot_holding_cup);
	}
	public final CommitmentToStreakFragment jsonProvider;
}
