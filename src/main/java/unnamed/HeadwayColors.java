/*
 * Holds one complete set of colour values as longs, grouped into main, on-surface, panel, form,
 * divider, button and accent roles. The constructor takes twenty-five roles as arguments and fills
 * the five accent roles from Palette's static values, so every instance built here carries the
 * same accents. equals, hashCode and toString each cover all thirty fields in one fixed sequence,
 * with primary first and onAccent last.
 */
package unnamed;

public final class HeadwayColors {

    // Accent Colors
    public final long accentGreen;
    /**
     * Like every accent field, this is set from Palette in the constructor rather than from an
     * argument, so it never differs between instances this constructor builds.
     */
    public final long accentOrange;
    public final long accentPurple;
    public final long accentError;
    /**
     * The last field folded into hashCode, where it is added with plain Long.hashCode instead of
     * mixHash, and the last one printed by toString.
     */
    public final long onAccent;

    // Main Colors
    public final long primary;
    /**
     * The third constructor argument, after primary and onPrimary. Argument order differs from
     * field declaration order here, so match callers by parameter name, not by field layout.
     */
    public final long background;
    public final long backgroundTranslucent;
    /**
     * The second constructor argument, even though it is declared after the two background fields.
     */
    public final long onPrimary;
    public final long onBackground;

    // OnSurface Colors
    public final long onSurfaceDefault;
    public final long onSurfaceSecondary;
    public final long onSurfaceDisabled;
    public final long onSurfaceMinor;
    public final long onSurfaceInvert;
    /**
     * The eleventh argument, passed right after the five on-surface roles.
     */
    public final long onSummary;

    // PANEL Colors
    public final long panelDefault;
    /**
     * Panel roles come as fill and border pairs, fill first, for default, primary, green, orange
     * and red. They are followed by panelSelectedBorder as a border with no matching fill.
     */
    public final long panelDefaultBorder;
    public final long panelPrimary;
    public final long panelPrimaryBorder;
    public final long panelGreen;
    public final long panelGreenBorder;
    public final long panelOrange;
    public final long panelOrangeBorder;
    public final long panelRed;
    public final long panelRedBorder;
    public final long panelSelectedBorder;

    // Form, divider and button colors
    public final long formDefault;
    /**
     * formDefault, dividerDefault and buttonDefault are the last three arguments, 23rd to 25th.
     */
    public final long dividerDefault;
    public final long buttonDefault;

    public HeadwayColors(long primary, long onPrimary, long background, long backgroundTranslucent, long onBackground, long onSurfaceDefault, long onSurfaceSecondary, long onSurfaceDisabled, long onSurfaceMinor, long onSurfaceInvert, long onSummary, long panelDefault, long panelDefaultBorder, long panelPrimary, long panelPrimaryBorder, long panelGreen, long panelGreenBorder, long panelOrange, long panelOrangeBorder, long panelRed, long panelRedBorder, long panelSelectedBorder, long formDefault, long dividerDefault, long buttonDefault) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.background = background;
        this.backgroundTranslucent = backgroundTranslucent;
        this.onBackground = onBackground;
        this.onSurfaceDefault = onSurfaceDefault;
        this.onSurfaceSecondary = onSurfaceSecondary;
        this.onSurfaceDisabled = onSurfaceDisabled;
        this.onSurfaceMinor = onSurfaceMinor;
        this.onSurfaceInvert = onSurfaceInvert;
        this.onSummary = onSummary;
        this.panelDefault = panelDefault;
        this.panelDefaultBorder = panelDefaultBorder;
        this.panelPrimary = panelPrimary;
        this.panelPrimaryBorder = panelPrimaryBorder;
        this.panelGreen = panelGreen;
        this.panelGreenBorder = panelGreenBorder;
        this.panelOrange = panelOrange;
        this.panelOrangeBorder = panelOrangeBorder;
        this.panelRed = panelRed;
        this.panelRedBorder = panelRedBorder;
        this.panelSelectedBorder = panelSelectedBorder;
        this.formDefault = formDefault;
        this.dividerDefault = dividerDefault;
        this.buttonDefault = buttonDefault;
        // The accent roles ignore the arguments and copy Palette's shared values, so two instances
        // can differ only in the other twenty-five roles.
        this.accentGreen = Palette.accentGreen;
        this.accentOrange = Palette.accentOrange;
        this.accentPurple = Palette.accentPurple;
        this.accentError = Palette.accentError;
        this.onAccent = Palette.onAccent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadwayColors)) {
            return false;
        }
        HeadwayColors headwayColors = (HeadwayColors) obj;
        int marker = Color2.marker;

        // All thirty fields must match under UnsignedLong.areEqual. A new field has to be added
        // here, in hashCode and in toString to keep the three in step.
        return UnsignedLong.areEqual(this.primary, headwayColors.primary) && UnsignedLong.areEqual(this.onPrimary, headwayColors.onPrimary) && UnsignedLong.areEqual(this.background, headwayColors.background) && UnsignedLong.areEqual(this.backgroundTranslucent, headwayColors.backgroundTranslucent) && UnsignedLong.areEqual(this.onBackground, headwayColors.onBackground) && UnsignedLong.areEqual(this.onSurfaceDefault, headwayColors.onSurfaceDefault) && UnsignedLong.areEqual(this.onSurfaceSecondary, headwayColors.onSurfaceSecondary) && UnsignedLong.areEqual(this.onSurfaceDisabled, headwayColors.onSurfaceDisabled) && UnsignedLong.areEqual(this.onSurfaceMinor, headwayColors.onSurfaceMinor) && UnsignedLong.areEqual(this.onSurfaceInvert, headwayColors.onSurfaceInvert) && UnsignedLong.areEqual(this.onSummary, headwayColors.onSummary) && UnsignedLong.areEqual(this.panelDefault, headwayColors.panelDefault) && UnsignedLong.areEqual(this.panelDefaultBorder, headwayColors.panelDefaultBorder) && UnsignedLong.areEqual(this.panelPrimary, headwayColors.panelPrimary) && UnsignedLong.areEqual(this.panelPrimaryBorder, headwayColors.panelPrimaryBorder) && UnsignedLong.areEqual(this.panelGreen, headwayColors.panelGreen) && UnsignedLong.areEqual(this.panelGreenBorder, headwayColors.panelGreenBorder) && UnsignedLong.areEqual(this.panelOrange, headwayColors.panelOrange) && UnsignedLong.areEqual(this.panelOrangeBorder, headwayColors.panelOrangeBorder) && UnsignedLong.areEqual(this.panelRed, headwayColors.panelRed) && UnsignedLong.areEqual(this.panelRedBorder, headwayColors.panelRedBorder) && UnsignedLong.areEqual(this.panelSelectedBorder, headwayColors.panelSelectedBorder) && UnsignedLong.areEqual(this.formDefault, headwayColors.formDefault) && UnsignedLong.areEqual(this.dividerDefault, headwayColors.dividerDefault) && UnsignedLong.areEqual(this.buttonDefault, headwayColors.buttonDefault) && UnsignedLong.areEqual(this.accentGreen, headwayColors.accentGreen) && UnsignedLong.areEqual(this.accentOrange, headwayColors.accentOrange) && UnsignedLong.areEqual(this.accentPurple, headwayColors.accentPurple) && UnsignedLong.areEqual(this.accentError, headwayColors.accentError) && UnsignedLong.areEqual(this.onAccent, headwayColors.onAccent);
    }

    @Override
    public final int hashCode() {
        int marker = Color2.marker;
        UnsignedLongCompanion companion = UnsignedLong.companion;
        // The innermost term is Long.hashCode(primary) * 31. Each outer DebugLog.mixHash call
        // folds in the next field with multiplier 31, from onPrimary out to accentError, and
        // onAccent is added last.
        return Long.hashCode(this.onAccent) + DebugLog.mixHash(this.accentError, DebugLog.mixHash(this.accentPurple, DebugLog.mixHash(this.accentOrange, DebugLog.mixHash(this.accentGreen, DebugLog.mixHash(this.buttonDefault, DebugLog.mixHash(this.dividerDefault, DebugLog.mixHash(this.formDefault, DebugLog.mixHash(this.panelSelectedBorder, DebugLog.mixHash(this.panelRedBorder, DebugLog.mixHash(this.panelRed, DebugLog.mixHash(this.panelOrangeBorder, DebugLog.mixHash(this.panelOrange, DebugLog.mixHash(this.panelGreenBorder, DebugLog.mixHash(this.panelGreen, DebugLog.mixHash(this.panelPrimaryBorder, DebugLog.mixHash(this.panelPrimary, DebugLog.mixHash(this.panelDefaultBorder, DebugLog.mixHash(this.panelDefault, DebugLog.mixHash(this.onSummary, DebugLog.mixHash(this.onSurfaceInvert, DebugLog.mixHash(this.onSurfaceMinor, DebugLog.mixHash(this.onSurfaceDisabled, DebugLog.mixHash(this.onSurfaceSecondary, DebugLog.mixHash(this.onSurfaceDefault, DebugLog.mixHash(this.onBackground, DebugLog.mixHash(this.backgroundTranslucent, DebugLog.mixHash(this.background, DebugLog.mixHash(this.onPrimary, Long.hashCode(this.primary) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Each colour is turned into text by Color2.describe before the string is assembled.
        String primaryText = Color2.describe(this.primary);
        String onPrimaryText = Color2.describe(this.onPrimary);
        String backgroundText = Color2.describe(this.background);
        String backgroundTranslucentText = Color2.describe(this.backgroundTranslucent);
        String onBackgroundText = Color2.describe(this.onBackground);
        String onSurfaceDefaultText = Color2.describe(this.onSurfaceDefault);
        String onSurfaceSecondaryText = Color2.describe(this.onSurfaceSecondary);
        String onSurfaceDisabledText = Color2.describe(this.onSurfaceDisabled);
        String onSurfaceMinorText = Color2.describe(this.onSurfaceMinor);
        String onSurfaceInvertText = Color2.describe(this.onSurfaceInvert);
        String onSummaryText = Color2.describe(this.onSummary);
        String panelDefaultText = Color2.describe(this.panelDefault);
        String panelDefaultBorderText = Color2.describe(this.panelDefaultBorder);
        String panelPrimaryText = Color2.describe(this.panelPrimary);
        String panelPrimaryBorderText = Color2.describe(this.panelPrimaryBorder);
        String panelGreenText = Color2.describe(this.panelGreen);
        String panelGreenBorderText = Color2.describe(this.panelGreenBorder);
        String panelOrangeText = Color2.describe(this.panelOrange);
        String panelOrangeBorderText = Color2.describe(this.panelOrangeBorder);
        String panelRedText = Color2.describe(this.panelRed);
        String panelRedBorderText = Color2.describe(this.panelRedBorder);
        String panelSelectedBorderText = Color2.describe(this.panelSelectedBorder);
        String formDefaultText = Color2.describe(this.formDefault);
        String dividerDefaultText = Color2.describe(this.dividerDefault);
        String buttonDefaultText = Color2.describe(this.buttonDefault);
        String accentGreenText = Color2.describe(this.accentGreen);
        String accentOrangeText = Color2.describe(this.accentOrange);
        String accentPurpleText = Color2.describe(this.accentPurple);
        String accentErrorText = Color2.describe(this.accentError);
        String onAccentText = Color2.describe(this.onAccent);
        // Arguments are passed in the order they appear in the output, alternating label and value
        // text. Each call ends with the label of the next field, the first call opens with the
        // class name, and the last closes with ")".
        StringBuilder builder = CanvasUtils.startBuilder("HeadwayColors(primary=", primaryText, ", onPrimary=", onPrimaryText, ", background=");
        ArgumentValidator.append(builder, backgroundText, ", backgroundTranslucent=", backgroundTranslucentText, ", onBackground=");
        ArgumentValidator.append(builder, onBackgroundText, ", onSurfaceDefault=", onSurfaceDefaultText, ", onSurfaceSecondary=");
        ArgumentValidator.append(builder, onSurfaceSecondaryText, ", onSurfaceDisabled=", onSurfaceDisabledText, ", onSurfaceMinor=");
        ArgumentValidator.append(builder, onSurfaceMinorText, ", onSurfaceInvert=", onSurfaceInvertText, ", onSummary=");
        ArgumentValidator.append(builder, onSummaryText, ", panelDefault=", panelDefaultText, ", panelDefaultBorder=");
        ArgumentValidator.append(builder, panelDefaultBorderText, ", panelPrimary=", panelPrimaryText, ", panelPrimaryBorder=");
        ArgumentValidator.append(builder, panelPrimaryBorderText, ", panelGreen=", panelGreenText, ", panelGreenBorder=");
        ArgumentValidator.append(builder, panelGreenBorderText, ", panelOrange=", panelOrangeText, ", panelOrangeBorder=");
        ArgumentValidator.append(builder, panelOrangeBorderText, ", panelRed=", panelRedText, ", panelRedBorder=");
        ArgumentValidator.append(builder, panelRedBorderText, ", panelSelectedBorder=", panelSelectedBorderText, ", formDefault=");
        ArgumentValidator.append(builder, formDefaultText, ", dividerDefault=", dividerDefaultText, ", buttonDefault=");
        ArgumentValidator.append(builder, buttonDefaultText, ", accentGreen=", accentGreenText, ", accentOrange=");
        ArgumentValidator.append(builder, accentOrangeText, ", accentPurple=", accentPurpleText, ", accentError=");
        // The result has the shape HeadwayColors(primary=…, onPrimary=…, …, onAccent=…).
        return CanvasUtils.finishBuilder(builder, accentErrorText, ", onAccent=", onAccentText, ")");
    }
}
