/*
 * Wraps one of two composable render calls as a two-argument function. Each constructor fixes
 * storage (1 for the FontLoader.draw call, 0 for the renderPrimaryButton call), and the shared
 * Object fields hold differently typed arguments for each variant. invoke takes the composer as
 * its first argument, type-checks the Integer second argument without using its value, and passes
 * a fixed flags value from DisplayUtils.updateFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {

	public final byte storage;

	/**
	 * changed is accepted but never stored; the flags passed on are fixed for each variant.
	 */
	public ComposableLambda2(CoroutineContext2 coroutineContext2, PaywallPersonalization paywallPersonalization, SubscriptionDetails subscriptionDetails, boolean isSubscribed, Function0 onLogin, Function0 onSubscribe, int changed) {
		this.storage = 1;
		this.value = coroutineContext2;
		this.usageState = paywallPersonalization;
		this.billingService = subscriptionDetails;
		this.isSubscribed = isSubscribed;
		this.onLogin = onLogin;
		this.onSubscribe = onSubscribe;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		switch (storage) {
			// Every storage value other than 0 lands here and reads usageState, billingService and
			// onSubscribe as the personalization, the details and the subscribe callback.
			default: {
				PaywallPersonalization personalization = (PaywallPersonalization)usageState;
				SubscriptionDetails details = (SubscriptionDetails)billingService;
				Function0 function0 = (Function0)onSubscribe;
				cr2 composer = (cr2)object;
				((Integer)object2).getClass();
				int flags = DisplayUtils.updateFlags(1);
				FontLoader.draw(value, personalization, details, isSubscribed, onLogin, function0, composer, flags);
				return Unit.INSTANCE;
			}
			case 0: 
		}
		// storage 0 reads the same slots as modifier factory, label and alignment, matching the
		// order in which the second constructor fills them.
		ModifierFactory modifierFactory = (ModifierFactory)usageState;
		String label = (String)billingService;
		Alignment alignment = (Alignment)onSubscribe;
		cr2 composer = (cr2)object;
		((Integer)object2).getClass();
		int flags = DisplayUtils.updateFlags(7);
		SharedHelpers.renderPrimaryButton(value, isSubscribed, modifierFactory, label, alignment, onLogin, composer, flags);
		return Unit.INSTANCE;
	}

	public ComposableLambda2(CoroutineContext2 coroutineContext2, boolean isSubscribed, ModifierFactory modifierFactory, String label, Alignment alignment, Function0 onLogin, int changed) {
		this.storage = 0;
		this.value = coroutineContext2;
		this.isSubscribed = isSubscribed;
		this.usageState = modifierFactory;
		this.billingService = label;
		this.onSubscribe = alignment;
		this.onLogin = onLogin;
	}

	/**
	 * Shared slots whose runtime type depends on storage; reading them under the other variant's
	 * casts throws ClassCastException.
	 */
	public final Object usageState;
	public final CoroutineContext2 value;
	public final Object billingService;
	public final Object onSubscribe;
	public final Function0 onLogin;
	public final boolean isSubscribed;
}
