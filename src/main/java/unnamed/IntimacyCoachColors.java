/*
 * Immutable palette of twenty long color values plus a WidgetColors group, with value-based
 * equality, hashing and a readable text form. equals compares every color through
 * UnsignedLong.areEqual and then compares the widget group. hashCode folds the colors in
 * declaration order and adds the widget hash. toString renders each color through Color2.describe.
 * Adding a color means updating the constructor and all three methods, keeping the same field
 * order in each.
 */
package unnamed;

public final class IntimacyCoachColors {
    /**
     * Each color field is a long that the methods below pass to UnsignedLong.areEqual,
     * HashCodes.combine and Color2.describe.
     */
    public final long accent;
    public final long onAccent;
    public final long panel;
    public final long panelBorder;
    public final long planBackground;
    public final long bannerBackground;
    public final long bannerBorder;
    public final long bannerTitle;
    public final long chipBackground;
    public final long inputBackground;
    public final long inputBorder;
    public final long bubbleBorder;
    public final long unlockBackground;
    public final long onUnlock;
    public final long illustrationPanel;
    public final long illustrationPhone;
    public final long typingBubble;
    public final long pillPink;
    public final long pillMagenta;
    public final long pillCrimson;
    /**
     * The widget group is called through equals and hashCode directly, so it must be non-null.
     */
    public final WidgetColors widget;

    /**
     * Arguments map one-to-one onto the fields in the same order, with no checks or conversions.
     */
    public IntimacyCoachColors(long accent, long onAccent, long panel, long panelBorder, long planBackground, long bannerBackground, long bannerBorder, long bannerTitle, long chipBackground, long inputBackground, long inputBorder, long bubbleBorder, long unlockBackground, long onUnlock, long illustrationPanel, long illustrationPhone, long typingBubble, long pillPink, long pillMagenta, long pillCrimson, WidgetColors widget) {
        this.accent = accent;
        this.onAccent = onAccent;
        this.panel = panel;
        this.panelBorder = panelBorder;
        this.planBackground = planBackground;
        this.bannerBackground = bannerBackground;
        this.bannerBorder = bannerBorder;
        this.bannerTitle = bannerTitle;
        this.chipBackground = chipBackground;
        this.inputBackground = inputBackground;
        this.inputBorder = inputBorder;
        this.bubbleBorder = bubbleBorder;
        this.unlockBackground = unlockBackground;
        this.onUnlock = onUnlock;
        this.illustrationPanel = illustrationPanel;
        this.illustrationPhone = illustrationPhone;
        this.typingBubble = typingBubble;
        this.pillPink = pillPink;
        this.pillMagenta = pillMagenta;
        this.pillCrimson = pillCrimson;
        this.widget = widget;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Identity shortcut before the field-by-field comparison.
        if (this == obj) {
            return true;
        }
        // Any other type, including null, is unequal.
        if (!(obj instanceof IntimacyCoachColors)) {
            return false;
        }
        IntimacyCoachColors intimacyCoachColors = (IntimacyCoachColors) obj;
        long otherAccent = intimacyCoachColors.accent;
        int colorDefault = Color2.DEFAULT_VALUE;
        // Fields are checked in declaration order and the chain stops at the first mismatch; the
        // widget group is compared last with its own equals.
        return UnsignedLong.areEqual(this.accent, otherAccent) && UnsignedLong.areEqual(this.onAccent, intimacyCoachColors.onAccent) && UnsignedLong.areEqual(this.panel, intimacyCoachColors.panel) && UnsignedLong.areEqual(this.panelBorder, intimacyCoachColors.panelBorder) && UnsignedLong.areEqual(this.planBackground, intimacyCoachColors.planBackground) && UnsignedLong.areEqual(this.bannerBackground, intimacyCoachColors.bannerBackground) && UnsignedLong.areEqual(this.bannerBorder, intimacyCoachColors.bannerBorder) && UnsignedLong.areEqual(this.bannerTitle, intimacyCoachColors.bannerTitle) && UnsignedLong.areEqual(this.chipBackground, intimacyCoachColors.chipBackground) && UnsignedLong.areEqual(this.inputBackground, intimacyCoachColors.inputBackground) && UnsignedLong.areEqual(this.inputBorder, intimacyCoachColors.inputBorder) && UnsignedLong.areEqual(this.bubbleBorder, intimacyCoachColors.bubbleBorder) && UnsignedLong.areEqual(this.unlockBackground, intimacyCoachColors.unlockBackground) && UnsignedLong.areEqual(this.onUnlock, intimacyCoachColors.onUnlock) && UnsignedLong.areEqual(this.illustrationPanel, intimacyCoachColors.illustrationPanel) && UnsignedLong.areEqual(this.illustrationPhone, intimacyCoachColors.illustrationPhone) && UnsignedLong.areEqual(this.typingBubble, intimacyCoachColors.typingBubble) && UnsignedLong.areEqual(this.pillPink, intimacyCoachColors.pillPink) && UnsignedLong.areEqual(this.pillMagenta, intimacyCoachColors.pillMagenta) && UnsignedLong.areEqual(this.pillCrimson, intimacyCoachColors.pillCrimson) && this.widget.equals(intimacyCoachColors.widget);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int colorDefault = Color2.DEFAULT_VALUE;
        ClockHolder clockHolder = UnsignedLong.COMPANION;
        // The hash starts from Long.hashCode(accent) * 31. Each later color, from onAccent to
        // pillCrimson, then goes to HashCodes.combine with the running value and multiplier 31,
        // innermost first, and the widget hash is added at the end. Equal palettes therefore hash
        // equally, while changing the nesting order changes the hash.
        return this.widget.hashCode() + HashCodes.combine(this.pillCrimson, HashCodes.combine(this.pillMagenta, HashCodes.combine(this.pillPink, HashCodes.combine(this.typingBubble, HashCodes.combine(this.illustrationPhone, HashCodes.combine(this.illustrationPanel, HashCodes.combine(this.onUnlock, HashCodes.combine(this.unlockBackground, HashCodes.combine(this.bubbleBorder, HashCodes.combine(this.inputBorder, HashCodes.combine(this.inputBackground, HashCodes.combine(this.chipBackground, HashCodes.combine(this.bannerTitle, HashCodes.combine(this.bannerBorder, HashCodes.combine(this.bannerBackground, HashCodes.combine(this.planBackground, HashCodes.combine(this.panelBorder, HashCodes.combine(this.panel, HashCodes.combine(this.onAccent, Long.hashCode(this.accent) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Every color is turned into text first, so the builder below only appends strings.
        String accentText = Color2.describe(this.accent);
        String onAccentText = Color2.describe(this.onAccent);
        String panelText = Color2.describe(this.panel);
        String panelBorderText = Color2.describe(this.panelBorder);
        String planBackgroundText = Color2.describe(this.planBackground);
        String bannerBackgroundText = Color2.describe(this.bannerBackground);
        String bannerBorderText = Color2.describe(this.bannerBorder);
        String bannerTitleText = Color2.describe(this.bannerTitle);
        String chipBackgroundText = Color2.describe(this.chipBackground);
        String inputBackgroundText = Color2.describe(this.inputBackground);
        String inputBorderText = Color2.describe(this.inputBorder);
        String bubbleBorderText = Color2.describe(this.bubbleBorder);
        String unlockBackgroundText = Color2.describe(this.unlockBackground);
        String onUnlockText = Color2.describe(this.onUnlock);
        String illustrationPanelText = Color2.describe(this.illustrationPanel);
        String illustrationPhoneText = Color2.describe(this.illustrationPhone);
        String typingBubbleText = Color2.describe(this.typingBubble);
        String pillPinkText = Color2.describe(this.pillPink);
        String pillMagentaText = Color2.describe(this.pillMagenta);
        String pillCrimsonText = Color2.describe(this.pillCrimson);
        // The builder opens with the class name, the accent and onAccent pairs, and the label for
        // panel.
        StringBuilder sb = CanvasUtils.startBuilder("IntimacyCoachColors(accent=", accentText, ", onAccent=", onAccentText, ", panel=");
        // Each appendAll call adds the pending value, the next label, that label's value and the
        // label after it, which keeps labels and values in step across calls. This call, for
        // example, appends panelText, ", panelBorder=", panelBorderText and ", planBackground=".
        ArgumentValidator.appendAll(sb, panelText, ", panelBorder=", panelBorderText, ", planBackground=");
        ArgumentValidator.appendAll(sb, planBackgroundText, ", bannerBackground=", bannerBackgroundText, ", bannerBorder=");
        ArgumentValidator.appendAll(sb, bannerBorderText, ", bannerTitle=", bannerTitleText, ", chipBackground=");
        ArgumentValidator.appendAll(sb, chipBackgroundText, ", inputBackground=", inputBackgroundText, ", inputBorder=");
        ArgumentValidator.appendAll(sb, inputBorderText, ", bubbleBorder=", bubbleBorderText, ", unlockBackground=");
        ArgumentValidator.appendAll(sb, unlockBackgroundText, ", onUnlock=", onUnlockText, ", illustrationPanel=");
        ArgumentValidator.appendAll(sb, illustrationPanelText, ", illustrationPhone=", illustrationPhoneText, ", typingBubble=");
        ArgumentValidator.appendAll(sb, typingBubbleText, ", pillPink=", pillPinkText, ", pillMagenta=");
        // The last call ends with the widget label, and the next line appends the widget group
        // through its own toString.
        ArgumentValidator.appendAll(sb, pillMagentaText, ", pillCrimson=", pillCrimsonText, ", widget=");
        sb.append(this.widget);
        // The closing parenthesis completes the form IntimacyCoachColors(accent=..., ...,
        // widget=...).
        sb.append(")");
        return sb.toString();
    }
}
