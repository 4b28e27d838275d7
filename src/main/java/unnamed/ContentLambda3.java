/*
 * Wraps a title, an enabled flag and a content callback as a two-argument composable function. It
 * renders ShortsTab for kind 0 and OptionRow for any other kind. The changed constructor argument
 * is not stored, and both branches pass el6.U(1) as flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
	public final byte kind;
	public final String title;
	public final boolean enabled;
	public final Function0 content;

	public ContentLambda3(String title, boolean enabled, Function0 content, int changed, byte kind) {
		this.kind = kind;
		this.title = title;
		this.enabled = enabled;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerObject, Object changedObject) {

		byte kind = this.kind;
		cr2 composer = (cr2) composerObject;
		// One class serves both rows; the row is chosen by the kind byte fixed at construction.
		switch (kind) {
			case 0:
				((Integer) changedObject).getClass();
				int changedFlags = el6.U(1);
				SharedHelpers2.ShortsTab(this.title, this.enabled, this.content, composer, changedFlags);
				return Unit.INSTANCE;
			default:
				((Integer) changedObject).getClass();
				int changedFlags2 = el6.U(1);
				AppUtils2.OptionRow(this.title, this.enabled, this.content, composer, changedFlags2);
				return Unit.INSTANCE;
		}
	}
}
