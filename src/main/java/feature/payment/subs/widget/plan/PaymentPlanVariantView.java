package feature.payment.subs.widget.plan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miretra.books.R;

import kotlin.text.StringsKt;

import unnamed.VariantTextViewFinder;
import unnamed.DrawableUtils;
import unnamed.pe7;
import unnamed.LazyFlag;

public final class PaymentPlanVariantView extends LinearLayout {

   public static final int DEFAULT_STYLE = 0;

   public final LazyFlag tvPlanInfo;

   public final LazyFlag tvPlanTitle;

   public final LazyFlag tvPlanPrice;

   public final LazyFlag tvPlanPricePeriod;

   public final LazyFlag tvPlanRate;

   public PaymentPlanVariantView(Context context) {
      this(context, null);
   }

   public PaymentPlanVariantView(Context context, AttributeSet attrs) {
      super(context, attrs);
      View.inflate(context, R.layout.layout_payment_plan_variant, this);

      setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_payment_plan_variant));
      setOrientation(VERTICAL);

      // These five fields differ only in the byte given to VariantTextViewFinder, 0 to 4.
      tvPlanInfo = pe7.b(new VariantTextViewFinder(this, (byte) 0));
      tvPlanTitle = pe7.b(new VariantTextViewFinder(this, (byte) 1));
      tvPlanPrice = pe7.b(new VariantTextViewFinder(this, (byte) 2));
      tvPlanPricePeriod = pe7.b(new VariantTextViewFinder(this, (byte) 3));
      tvPlanRate = pe7.b(new VariantTextViewFinder(this, (byte) 4));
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
      getTvPlanInfo().setText(text);
      // Null hides the badge; non-null text is shown only when StringsKt.N returns false for it.
      getTvPlanInfo().setVisibility(
            text != null && !StringsKt.N(text) ? VISIBLE : GONE);
   }

   public void setPlanTitle(String text) {
      getTvPlanTitle().setText(text);
   }

   public void setFullPrice(String text) {
      getTvPlanPrice().setText(text);
   }

   public void setFullPricePeriod(String text) {
      // Visibility is only ever set to VISIBLE in this class, so once called the period stays
      // shown.
      getTvPlanPricePeriod().setVisibility(VISIBLE);
      getTvPlanPricePeriod().setText(text);
   }

   public void setPriceRate(String text) {
      getTvPlanRate().setText(text);
   }

}
