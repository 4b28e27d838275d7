/*
 * A clickable node that also publishes its public selected flag to accessibility semantics; every
 * constructor argument goes straight to ClickableNode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BooleanSetting extends ClickableNode {
    public boolean selected;

    public BooleanSetting(InteractionSource interactionSource, IndicationFactory indication, boolean enabled,
            boolean focusable, String onClickLabel, Role role, Function0 onClick) {
        super(interactionSource, indication, enabled, focusable, onClickLabel, role, onClick);
    }

    /**
     * Boxes the current value of selected and sets it under SemanticsProperties.SELECTED on the
     * receiver, so each semantics pass reports the flag as it is at that moment.
     */
    @Override  // unnamed.ClickableNode
    public final void applySemantics(SemanticsReceiver prefs) {
        boolean value = this.selected;
        PropertyRef[] properties = SemanticsPropertyDelegates.properties;
        SemanticsKey property = SemanticsProperties.SELECTED;
        PropertyRef selectedProperty = SemanticsPropertyDelegates.properties[23];
        Boolean boxed = value;
        property.getClass();
        prefs.set(property, boxed);
    }
}
