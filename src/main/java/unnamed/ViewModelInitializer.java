/*
 * Zero-argument factory tied to a ReaderTextFragment, whose result depends on kind. Kind 0 returns
 * owner.createViewModel(). Kind 1 builds a SummaryPagerAdapter wired to two
 * PagerNavigationListeners and four SummaryCallbacks of kinds 0 to 3. Any other value opens the
 * translate listing through the activity host and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelInitializer implements Function0 {
	public final ReaderTextFragment owner;
	
	public ViewModelInitializer(ReaderTextFragment readerTextFragment, byte n) {
		this.kind = n;
		this.owner = readerTextFragment;
	}
	
	
	public final Object invoke() {
		switch (this.kind) {
			default: {
				Object object = this.owner.getActivityHost();
				// Without an activity host nothing is opened, but Unit is still returned.
				if (object != null) {
					MiscUtils2.openTranslateListing((ReaderHost)object);
					return Unit.INSTANCE;
				}
				object = Unit.INSTANCE;
				return object;
			}
			case 1: {
				var readerTextFragment = this.owner;
				var n = 0;
				return new SummaryPagerAdapter(new SummaryListener(new PagerNavigationListener(readerTextFragment, (byte)n), new PagerNavigationListener(readerTextFragment, (byte)1), new SummaryCallback(readerTextFragment, (byte)n), new SummaryCallback(readerTextFragment, (byte)1), new SummaryCallback(readerTextFragment, (byte)2), new SummaryCallback(readerTextFragment, (byte)3)), this.owner);
			}
			case 0:
		}
		return this.owner.createViewModel();
	}
	
	public final byte kind;
}
