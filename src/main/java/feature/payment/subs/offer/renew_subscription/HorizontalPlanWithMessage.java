/*
 * Builds a card with a title, a new price and three optional texts (badge, old price and rate)
 * over a fixed background with a 68 dp minimum height. Each setter stores its string in a field
 * and pushes it to a TextView that is looked up by id on first use. The getters return the stored
 * field rather than reading the view. The optional texts are set to GONE when null or blank, so ""
 * or spaces remove them from the layout.
 */
package feature.payment.subs.offer.renew_subscription;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miretra.books.R;

import kotlin.text.StringsKt;

import unnamed.DensityUtils;
import unnamed.DrawableUtils;
import unnamed.Lazies;
import unnamed.LazyFlag;

public final class HorizontalPlanWithMessage extends FrameLayout {
    public static final int DEFAULT_STATE = 0;

    /**
     * These lookups run on first access, after the constructor has inflated the layout. A lookup
     * made before inflation would find nothing.
     */
    public final LazyFlag badgeView$delegate = Lazies.lazy(() -> findViewById(R.id.tv_budge));

    public final LazyFlag titleView$delegate = Lazies.lazy(() -> findViewById(R.id.tv_title));

    public final LazyFlag newPriceView$delegate = Lazies.lazy(() -> findViewById(R.id.tv_new_price));

    public final LazyFlag oldPriceView$delegate = Lazies.lazy(() -> findViewById(R.id.tv_old_price));

    public final LazyFlag rateView$delegate = Lazies.lazy(() -> findViewById(R.id.tv_rate));

    public String badge;

    /**
     * title and newPrice start as empty strings, while badge, oldPrice and rate stay null until
     * their setters run.
     */
    public String title = "";

    public String newPrice = "";

    public String oldPrice;

    public String rate;

    public HorizontalPlanWithMessage(Context context) {
        this(context, null);
    }

    public HorizontalPlanWithMessage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        View.inflate(getContext(), R.layout.layout_horizontal_plan_with_message, this);
        setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_plan_with_message));
        setMinimumHeight(DensityUtils.dp(68));
    }

    public final void setBadge(String badge) {
        this.badge = badge;
        // Null, "" or "  " gives GONE, and any text with a non-space character gives VISIBLE.
        getTvBudge().setVisibility(badge != null && !StringsKt.isBlank(badge) ? View.VISIBLE : View.GONE);
        getTvBudge().setText(badge);
    }

    public final String getBadge() {
        return this.badge;
    }

    public final void setTitle(String title) {
        this.title = title;
        getTvTitle().setText(title);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
        getTvNewPrice().setText(newPrice);
    }

    public final String getNewPrice() {
        return this.newPrice;
    }

    public final void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
        TextView tvOldPrice = getTvOldPrice();
        tvOldPrice.setVisibility(oldPrice != null && !StringsKt.isBlank(oldPrice) ? View.VISIBLE : View.GONE);
        getTvOldPrice().setText(oldPrice);
        // ORing in 16, Android's Paint strike-through flag, crosses out the old price while
        // keeping the other paint flags. Repeating the call leaves the flags unchanged.
        getTvOldPrice().setPaintFlags(getTvOldPrice().getPaintFlags() | 16);
    }

    public final String getOldPrice() {
        return this.oldPrice;
    }

    public final void setRate(String rate) {
        this.rate = rate;
        getTvRate().setVisibility(rate != null && !StringsKt.isBlank(rate) ? View.VISIBLE : View.GONE);
        getTvRate().setText(rate);
    }

    public final String getRate() {
        return this.rate;
    }

    private final TextView getTvBudge() {
        return (TextView) this.badgeView$delegate.getValue();
    }

    private final TextView getTvTitle() {
        return (TextView) this.titleView$delegate.getValue();
    }

    private final TextView getTvNewPrice() {
        return (TextView) this.newPriceView$delegate.getValue();
    }

    private final TextView getTvOldPrice() {
        return (TextView) this.oldPriceView$delegate.getValue();
    }

    private final TextView getTvRate() {
        return (TextView) this.rateView$delegate.getValue();
    }
}
