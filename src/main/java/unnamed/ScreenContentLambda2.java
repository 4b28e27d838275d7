/*
 * Restart lambda that calls SurveyTheme.ProgressIndicator again with the captured modifier, stroke
 * width, color and flag bytes when its scope recomposes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final byte $changed1;
    public final byte $default;
    public final long color;
    public final Modifier modifier;
    public final float strokeWidth;

    public ScreenContentLambda2(Modifier modifier, float strokeWidth, long color, int changedFlags, int defaultsFlags) {
        this.modifier = modifier;
		this.strokeWidth = strokeWidth;
        this.color = color;
		// Both flag ints are narrowed to bytes, so only their low 8 bits survive.
		this.$changed1 = (byte) changedFlags;
		this.$default = (byte) defaultsFlags;
	}

	@Override
    public final Object invoke(Object composer, Object ignored) {
		Composer composer1 = (Composer) composer;

		// ORing 1 sets bit 0 of the changed mask before updateChangedFlags adjusts it for the new
		// call.
		int changed = this.$changed1 | 1;
		final int updateChangedFlags = AbstractLogger.updateChangedFlags(changed);
		SurveyTheme.ProgressIndicator(this.modifier, this.strokeWidth, this.color, composer1, updateChangedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
