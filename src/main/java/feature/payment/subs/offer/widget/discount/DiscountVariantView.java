/*
 * Compose-hosted view that draws a discount percentage through VariantDiscountContent. The
 * discount sits in an observable holder. The XML attribute and setCalculatedDiscount both clamp it
 * to 0..99 before storing it. renderContent reads it while drawing, so changes reach the
 * composition.
 */
package feature.payment.subs.offer.widget.discount;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.ranges.IntRange;

import unnamed.ComposeHostView;
import unnamed.DiscountAttrs;
import unnamed.FloatProvider;
import unnamed.IntClamp;
import unnamed.Logs;
import unnamed.RestartScope;
import unnamed.SwitchStyles;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.VariantContent;
import unnamed.VariantDiscountContent;

public final class DiscountVariantView extends ComposeHostView {
    public static final int DEFAULT_STATE = 0;
    public final FloatProvider discountState = new FloatProvider(0);

    public DiscountVariantView(Context context) {
        this(context, null);
    }

    public DiscountVariantView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 4);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, DiscountAttrs.variantAttrs, 0, 0);
        // The attribute is clamped here too, so 250 is stored as 99. With no attribute, the
        // current 0 is kept.
        setDiscount(IntClamp.clamp(obtainStyledAttributes.getInt(0, getDiscount()), new IntRange(0, 99)));
        obtainStyledAttributes.recycle();
    }

    public final void setCalculatedDiscount(int i) {
        setDiscount(IntClamp.clamp(i, new IntRange(0, 99)));
    }

    private final void setDiscount(int i) {
        discountState.setValue(i);
    }

    private final int getDiscount() {
        return discountState.getValue();
    }

    @Override
    public final void Content(UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1973669673);
        // The flags are 4 if changedInstance says this view changed, otherwise 2, ORed with the
        // incoming i. The body runs, or skipToGroupEnd is taken, as shouldExecute decides from bit
        // 0 and from whether the low two bits equal 2.
        int changed = (composerImpl.changedInstance(this) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            SwitchStyles.SwitchContent(false, Logs.composableLambda(939616481, new VariantContent(this), composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a block that reruns Content with the same flags when this group is restarted.
            endRestartGroup.updateBlock = new VariantContent(this, i);
        }
    }

    public static final Unit renderContent(DiscountVariantView discountVariantView, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // Applies the same skip test as Content, using the flags the lambda receives.
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            VariantDiscountContent.content(discountVariantView.getDiscount(), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
