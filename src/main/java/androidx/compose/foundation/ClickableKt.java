/*
 * Attaches click handling to a modifier chain by appending a ClickableElement or a
 * CombinedClickableElement, and tests whether a key event should count as a click. The overloads
 * that take an int mask reset the arguments marked as defaulted and then build or delegate. Every
 * result is the receiver followed by the new element, so modifiers already in the chain stay ahead
 * of it.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;

import unnamed.ComposeHelpers;
import unnamed.ComposeTreeBuilder;
import unnamed.InteractionSource;
import unnamed.IndicationModifiers;
import unnamed.Role;
import unnamed.Indication;
import unnamed.ViewEffectUtils;
import unnamed.ModifierCompanion;
import unnamed.Modifier;
import unnamed.Keys;

public abstract class ClickableKt
{
    /**
     * A non-null indication goes straight into the element, and null gives an element with no
     * indication. Both paths pass the caller's source, enabled flag, role and handler, with no
     * click label.
     */
    public static final Modifier clickable(Modifier modifier, InteractionSource interactionSource, Indication indication, boolean enabled, Role role, Function0 onClick) {
        Modifier other;

        if (indication instanceof Indication) {
            other = new ClickableElement(interactionSource, (Indication)indication, false, enabled, null, role, onClick);
        } else if (indication == null) {
            other = new ClickableElement(interactionSource, null, false, enabled, null, role, onClick);
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            other = interactionSource != null ? IndicationModifiers.indication(companion, interactionSource, indication).then(new ClickableElement(interactionSource, null, false, enabled, null, role, onClick)) : ComposeTreeBuilder.composed(companion, new ClickableModifierFactory(indication, enabled, role, onClick));
        }
        return modifier.then(other);
    }

    /**
     * Only bits 4 and 0x10 are read here. For example, mask 0x14 with enabled false and a given
     * role reaches the other overload with enabled true and role null.
     */
    public static Modifier clickable(Modifier modifier, InteractionSource interactionSource, Indication indication, boolean enabled, Role role, Function0 onClick, int mask) {
        // Bits of mask mark arguments left at their defaults.
        if ((mask & 4) != 0) {
            enabled = true;
        }
        if ((mask & 0x10) != 0) {
            role = null;
        }
        return ClickableKt.clickable(modifier, interactionSource, indication, enabled, role, onClick);
    }

    /**
     * Builds an element with no source and no indication, passing true as the third argument. Bit
     * 1 resets enabled, bit 2 clears the label and bit 4 clears the role. Mask 6 keeps the
     * caller's enabled but drops both label and role.
     */
    public static Modifier clickableWithoutIndication(Modifier modifier, boolean enabled, String onClickLabel, Role role, Function0 onClick, int mask) {
        if ((mask & 1) != 0) {
            enabled = true;
        }
        if ((mask & 2) != 0) {
            onClickLabel = null;
        }
        if ((mask & 4) != 0) {
            role = null;
        }
        return modifier.then(new ClickableElement(null, null, true, enabled, onClickLabel, role, onClick));
    }

    /**
     * Only bit 0x40 is read, and it nulls the long-click handler. The element takes the source,
     * then the click handler, then the long-click handler, in that order.
     */
    public static Modifier combinedClickable(Modifier modifier, InteractionSource interactionSource, Function0 onLongClick, Function0 onClick, int mask) {
        if ((mask & 0x40) != 0) {
            onLongClick = null;
        }
        return modifier.then(new CombinedClickableElement(interactionSource, onClick, onLongClick));
    }

    /**
     * Returns true only when the key matches center, Enter, numeric-keypad Enter or Space. Any
     * other key gives false.
     */
    public static final boolean isClickKeyEvent(KeyEvent keyEvent) {
        long key = ComposeHelpers.getKey(keyEvent);
        int stable = Keys.STABLE;
        return Keys.matches(key, ViewEffectUtils.getDirectionCenter()) || Keys.matches(key, ViewEffectUtils.getEnter()) || Keys.matches(key, ViewEffectUtils.getNumPadEnter()) || Keys.matches(key, ViewEffectUtils.getSpacebar());
    }
}
