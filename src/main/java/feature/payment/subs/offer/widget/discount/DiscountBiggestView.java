/*
 * Compose-hosted view that draws a discount percentage kept in an observable state holder. The
 * value comes from an XML attribute at construction and later from setCalculatedDiscount. Content
 * wraps the drawing in SwitchContent with a lambda built from BiggestContent. renderContent reads
 * the current discount and passes it to BiggestDiscountContent.
 */
package feature.payment.subs.offer.widget.discount;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.ranges.IntRange;

import unnamed.BiggestContent;
import unnamed.BiggestDiscountContent;
import unnamed.ComposeHostView;
import unnamed.DiscountAttrs;
import unnamed.FloatProvider;
import unnamed.IntClamp;
import unnamed.Logs;
import unnamed.RestartScope;
import unnamed.SwitchStyles;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;

public final class DiscountBiggestView extends ComposeHostView {
    public static final int DEFAULT_STATE = 0;
    /**
     * Holds the discount as an int despite the holder's name. setDiscount writes to it, and
     * renderContent reads it through getDiscount.
     */
    public final FloatProvider discountState = new FloatProvider(0);

    public DiscountBiggestView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 4);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, DiscountAttrs.biggestAttrs, 0, 0);
        // The attribute value is not clamped here, unlike in setCalculatedDiscount. With no
        // attribute, the current value 0 is kept.
        setDiscount(obtainStyledAttributes.getInt(0, getDiscount()));
        obtainStyledAttributes.recycle();
    }

    public final void setCalculatedDiscount(int i) {
        // Keeps the value within 0..99, so 150 becomes 99 and -5 becomes 0.
        setDiscount(IntClamp.clamp(i, new IntRange(0, 99)));
    }

    private final void setDiscount(int i) {
        discountState.setValue(i);
    }

    private final int getDiscount() {
        return discountState.getValue();
    }

    public DiscountBiggestView(Context context) {
        this(context, null);
    }

    @Override
    public final void Content(UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-2122940875);
        // The change flags are 4 when changedInstance reports this view as different, otherwise 2,
        // merged with the caller's flags i. With i = 0 and an unchanged view the low two bits
        // equal 2, which lets shouldExecute choose to skip.
        int changed = (composerImpl.changedInstance(this) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            SwitchStyles.SwitchContent(false, Logs.composableLambda(1137973229, new BiggestContent(this), composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null restart scope gets a block that repeats this call with the same flags when
        // the group is restarted.
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new BiggestContent(this, i);
        }
    }

    public static final Unit renderContent(DiscountBiggestView discountBiggestView, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            BiggestDiscountContent.content(discountBiggestView.getDiscount(), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
