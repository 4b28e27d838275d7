/*
 * Compose-hosted discount view with three observable settings: the discount percentage, an
 * AnimationType, and whether to show a limited-offer badge. The constructor creates the two extra
 * state holders and then reads all three settings from XML attributes. setCalculatedDiscount and
 * setType change them later. renderContent branches on the animation type's ordinal, drawing a
 * limited-offer badge with the discount for ordinal 0 and an animated discount for ordinal 1.
 */
package feature.payment.subs.offer.widget.discount;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.ranges.IntRange;

import unnamed.AnimationType;
import unnamed.ComposeErrors;
import unnamed.ComposeHostView;
import unnamed.DiscountAttrs;
import unnamed.DiscountContent;
import unnamed.FloatProvider;
import unnamed.IntClamp;
import unnamed.Logs;
import unnamed.PriceFormatter;
import unnamed.RestartScope;
import unnamed.StateHolder;
import unnamed.SwitchStyles;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;

public final class DiscountView extends ComposeHostView {
    public static final int DEFAULT_STATE = 0;
    public final StateHolder animationType;
    public final FloatProvider discountState = new FloatProvider(0);
    public final StateHolder showLimitedOfferBadge;

    public DiscountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 4);

        // With structural equality, writing a value equal to the current one does not count as a
        // change.
        StateHolder mutableStateOf = SnapshotStateKt.mutableStateOf(AnimationType.Purple, SnapshotStateKt.structuralEqualityPolicy());
        this.animationType = mutableStateOf;
        Boolean bool = Boolean.TRUE;
        StateHolder mutableStateOf2 = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        this.showLimitedOfferBadge = mutableStateOf2;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, DiscountAttrs.discountAttrs, 0, 0);
        setDiscount(IntClamp.clamp(obtainStyledAttributes.getInt(0, getDiscount()), new IntRange(0, 99)));
        // Attribute 1 is an ordinal into AnimationType.entries and defaults to Purple's ordinal.
        // It must be a valid index into that list, or get throws.
        setAnimationType((AnimationType) AnimationType.entries.get(obtainStyledAttributes.getInt(1, ((AnimationType) mutableStateOf.getValue()).ordinal())));
        // Attribute 2 defaults to true, so the badge flag stays on unless the XML turns it off.
        setShowLimitedOfferBadge(obtainStyledAttributes.getBoolean(2, ((Boolean) mutableStateOf2.getValue()).booleanValue()));
        obtainStyledAttributes.recycle();
    }

    /**
     * Clamps to 0..99 before storing, so 100 becomes 99.
     */
    public final void setCalculatedDiscount(int i) {
        setDiscount(IntClamp.clamp(i, new IntRange(0, 99)));
    }

    public final void setType(AnimationType animationType) {
        setAnimationType(animationType);
    }

    private final void setDiscount(int i) {
        discountState.setValue(i);
    }

    private final int getDiscount() {
        return discountState.getValue();
    }

    private final void setShowLimitedOfferBadge(boolean z) {
        showLimitedOfferBadge.setValue(Boolean.valueOf(z));
    }

    private final boolean getShowLimitedOfferBadge() {
        return ((Boolean) showLimitedOfferBadge.getValue()).booleanValue();
    }

    private final void setAnimationType(AnimationType animationType) {
        this.animationType.setValue(animationType);
    }

    private final AnimationType getAnimationType() {
        return (AnimationType) animationType.getValue();
    }

    public DiscountView(Context context) {
        this(context, null);
    }

    @Override
    public final void Content(UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(194409243);
        // The flags are 4 when this instance changed, otherwise 2, ORed with i before the skip
        // test.
        int changed = (composerImpl.changedInstance(this) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            SwitchStyles.SwitchContent(false, Logs.composableLambda(-852300077, new DiscountContent(this), composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new DiscountContent(this, i);
        }
    }

    public static final Unit renderContent(DiscountView discountView, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            int ordinal = discountView.getAnimationType().ordinal();
            // Any ordinal other than 0 or 1 throws through ComposeErrors.illegalGroup instead of
            // drawing.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw ComposeErrors.illegalGroup(composerImpl, 1278379816, false);
                }
                // Each branch sits in its own replaceable group with a distinct key, so switching
                // the animation type replaces the drawn content instead of reusing the other
                // branch's.
                composerImpl.startReplaceableGroup(1278383563);
                PriceFormatter.animatedDiscount(discountView.getDiscount(), composerImpl, 0);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1278381249);
                // The badge flag is read only in this branch, so with ordinal 1 it has no effect
                // on what is drawn.
                PriceFormatter.limitedOfferBadge(discountView.getDiscount(), discountView.getShowLimitedOfferBadge(), composerImpl, 0);
                composerImpl.endReplaceableGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
