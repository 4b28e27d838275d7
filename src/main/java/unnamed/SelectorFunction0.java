/*
 * No-argument action that passes one fixed choice to a Function1 callback and returns Unit.
 * processingFlags decides the choice: a navigation action, an Entry singleton or a FeedTab
 * constant. A given instance therefore always passes the same value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectorFunction0 implements Function0 {

	public final byte processingFlags;

	public SelectorFunction0(Function1 function1, byte processingFlags) {
		this.processingFlags = processingFlags;
		this.function1 = function1;
	}

	// Passes the option picked by processingFlags to the callback.
	@Override
	public final Object invoke() {
		// Codes 0 to 2 send the back, retry and refresh actions, and 3 to 15 send the Entry
		// singletons from AccountEntry to LogoutEntry. 16 sends FeedTab.ForYou, and any other
		// byte, negatives included, sends FeedTab.Saved.
		switch (processingFlags) {
			case 0:
				function1.invoke(BackAction.INSTANCE);
				return Unit.INSTANCE;
			case 1:
				function1.invoke(RetryAction.INSTANCE);
				return Unit.INSTANCE;
			case 2:
				function1.invoke(RefreshAction.INSTANCE);
				return Unit.INSTANCE;
			case 3:
				function1.invoke(AccountEntry.INSTANCE);
				return Unit.INSTANCE;
			case 4:
				function1.invoke(SubscriptionEntry.INSTANCE);
				return Unit.INSTANCE;
			case 5:
				function1.invoke(NotificationsEntry.INSTANCE);
				return Unit.INSTANCE;
			case 6:
				function1.invoke(LanguageEntry.INSTANCE);
				return Unit.INSTANCE;
			case 7:
				function1.invoke(AppearanceEntry.INSTANCE);
				return Unit.INSTANCE;
			case 8:
				function1.invoke(SupportEntry.INSTANCE);
				return Unit.INSTANCE;
			case 9:
				function1.invoke(FeedbackEntry.INSTANCE);
				return Unit.INSTANCE;
			case 10:
				function1.invoke(RateAppEntry.INSTANCE);
				return Unit.INSTANCE;
			case 11:
				function1.invoke(ShareAppEntry.INSTANCE);
				return Unit.INSTANCE;
			case 12:
				function1.invoke(PrivacyPolicyEntry.INSTANCE);
				return Unit.INSTANCE;
			case 13:
				function1.invoke(TermsEntry.INSTANCE);
				return Unit.INSTANCE;
			case 14:
				function1.invoke(AboutEntry.INSTANCE);
				return Unit.INSTANCE;
			case 15:
				function1.invoke(LogoutEntry.INSTANCE);
				return Unit.INSTANCE;
			case 16:
				function1.invoke(FeedTab.ForYou);
				return Unit.INSTANCE;
			default:
				function1.invoke(FeedTab.Saved);
				return Unit.INSTANCE;
		}
	}
	public final Function1 function1;
}
