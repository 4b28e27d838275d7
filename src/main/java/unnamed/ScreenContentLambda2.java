/*
 * Restart lambda that calls SurveyTheme.ProgressIndicator again with the captured modifier, stroke
 * width, color and flag bytes when its scope recomposes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int $changed1;
    public final byte $default;
    public final long color;
    public final Modifier modifier;
    public final float strokeWidth;

    public ScreenContentLambda2(Modifier modifier, float strokeWidth, long color, int changedFlags, int defaultsFlags) {
        this.modifier = modifier;
		this.strokeWidth = strokeWidth;
        this.color = color;
		// The changed flags stay a full int (the colour's stability bits sit at 7-9); the three-bit defaults mask fits in a byte.
		this.$changed1 = changedFlags;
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
