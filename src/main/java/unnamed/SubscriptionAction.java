/*
 * The seven subscription actions a user can take, in declaration order from CANCEL to
 * CONFIRM_PRICE_STEP_UP.
 */
package unnamed;

public enum SubscriptionAction {
	CANCEL,
	RESTORE,
	PAUSE,
	RESUME,
	FIX_PAYMENT,
	CONFIRM_PRICE_CHANGE,
	CONFIRM_PRICE_STEP_UP;

	SubscriptionAction() {
	}
}
