/*
 * Builds a vertical plan card from layout_payment_plan_variant over a plan-variant background, and
 * exposes setters that fill its five TextViews: badge, title, price, price period and rate. Each
 * TextView is held in a kotlin Lazy built from a PlanVariantViewFinder and read through getValue
 * in a private getter. The setters act on whichever view the finder returns for that index. Only
 * the badge and period setters change visibility; the other setters only set text.
 */
package feature.payment.subs.widget.plan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miretra.books.R;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PlanVariantViewFinder;
import unnamed.DrawableUtils;

public final class PaymentPlanVariantView extends LinearLayout {

   public static final int DEFAULT_STYLE = 0;

   public static final int STABILITY = 0;

   public final Lazy tvPlanInfo;

   public final Lazy tvPlanTitle;

   public final Lazy tvPlanPrice;

   public final Lazy tvPlanPricePeriod;

   public final Lazy tvPlanRate;

   public PaymentPlanVariantView(Context context) {
      this(context, null);
   }

   public PaymentPlanVariantView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflation comes before the finders are built, so the views they resolve already belong to
      // this layout.
      View.inflate(context, R.layout.layout_payment_plan_variant, this);

      setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_payment_plan_variant));
      setOrientation(VERTICAL);

      // These five fields differ only in the byte given to PlanVariantViewFinder, 0 to 4.
      tvPlanInfo = LazyKt.lazy(new PlanVariantViewFinder(this, (byte) 0));
      tvPlanTitle = LazyKt.lazy(new PlanVariantViewFinder(this, (byte) 1));
      tvPlanPrice = LazyKt.lazy(new PlanVariantViewFinder(this, (byte) 2));
      tvPlanPricePeriod = LazyKt.lazy(new PlanVariantViewFinder(this, (byte) 3));
      tvPlanRate = LazyKt.lazy(new PlanVariantViewFinder(this, (byte) 4));
   }

   private TextView getTvPlanInfo() {
      return (TextView) tvPlanInfo.getValue();
   }

   private TextView getTvPlanTitle() {
      return (TextView) tvPlanTitle.getValue();
   }

   private TextView getTvPlanPrice() {
      return (TextView) tvPlanPrice.getValue();
   }

   private TextView getTvPlanPricePeriod() {
      return (TextView) tvPlanPricePeriod.getValue();
   }

   private TextView getTvPlanRate() {
      return (TextView) tvPlanRate.getValue();
   }

   public void setBadgeText(String text) {
      // The text is set before visibility is decided, so a hidden badge still holds the latest
      // string; for example, "  " is stored but the badge is GONE, while "Best value" is shown.
      getTvPlanInfo().setText(text);
      // Null hides the badge; non-null text is shown only when StringsKt.isBlank returns false for it.
      getTvPlanInfo().setVisibility(
            text != null && !StringsKt.isBlank(text) ? VISIBLE : GONE);
   }

   public void setPlanTitle(String text) {
      getTvPlanTitle().setText(text);
   }

   public void setFullPrice(String text) {
      getTvPlanPrice().setText(text);
   }

   public void setFullPricePeriod(String text) {
      // Every call makes the period view VISIBLE, and nothing in this class hides it again, so
      // passing null or empty text still leaves the view visible.
      getTvPlanPricePeriod().setVisibility(VISIBLE);
      getTvPlanPricePeriod().setText(text);
   }

   public void setPriceRate(String text) {
      getTvPlanRate().setText(text);
   }

}
