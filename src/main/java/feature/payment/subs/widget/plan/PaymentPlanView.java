/*
 * Builds a plan row in a FrameLayout from layout_payment_plan, with a minimum height of 68 dp and
 * six TextViews: badge, title, price, old price, rate and old rate. Each TextView sits behind a
 * LazyFlag made by pe7.b from a PlanTextViewFinder index, and is read through a private getter.
 * The setters only push text or visibility. The two old-value setters also reveal their view and
 * strike its text through.
 */
package feature.payment.subs.widget.plan;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miretra.books.R;

import unnamed.PlanTextViewFinder;
import unnamed.DensityUtils;
import unnamed.DrawableUtils;
import unnamed.pe7;
import unnamed.LazyFlag;

public final class PaymentPlanView extends FrameLayout {

   public static final int DEFAULT_STYLE = 0;

   public final LazyFlag tvPlanInfo;

   public final LazyFlag tvPlanTitle;

   public final LazyFlag tvPlanPrice;

   public final LazyFlag tvPlanOldPrice;

   public final LazyFlag tvPlanRate;

   public final LazyFlag tvPlanOldRate;

   public PaymentPlanView(Context context) {
      this(context, null);
   }

   public PaymentPlanView(Context context, AttributeSet attrs) {
      super(context, attrs);
      View.inflate(context, R.layout.layout_payment_plan, this);

      setMinimumHeight(DensityUtils.dpToPx(68));
      setBackground(DrawableUtils.getDrawable(context, R.drawable.bg_payment_plan));

      // The six finders differ only in the byte passed with this view, from 0 to 5, in the order
      // of the fields.
      tvPlanInfo = pe7.b(new PlanTextViewFinder(this, (byte) 0));
      tvPlanTitle = pe7.b(new PlanTextViewFinder(this, (byte) 1));
      tvPlanPrice = pe7.b(new PlanTextViewFinder(this, (byte) 2));
      tvPlanOldPrice = pe7.b(new PlanTextViewFinder(this, (byte) 3));
      tvPlanRate = pe7.b(new PlanTextViewFinder(this, (byte) 4));
      tvPlanOldRate = pe7.b(new PlanTextViewFinder(this, (byte) 5));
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

   private TextView getTvPlanOldPrice() {
      return (TextView) tvPlanOldPrice.getValue();
   }

   private TextView getTvPlanRate() {
      return (TextView) tvPlanRate.getValue();
   }

   private TextView getTvPlanOldRate() {
      return (TextView) tvPlanOldRate.getValue();
   }

   /**
    * Unlike the variant card, this setter never changes visibility; the badge is shown or hidden
    * only through setBudgeVisibility.
    */
   public void setBadgeText(String text) {
      getTvPlanInfo().setText(text);
   }

   /**
    * Takes a View visibility constant such as VISIBLE or GONE, and applies it to the badge view
    * only.
    */
   public void setBudgeVisibility(int visibility) {
      getTvPlanInfo().setVisibility(visibility);
   }

   public void setPlanTitle(String text) {
      getTvPlanTitle().setText(text);
   }

   public void setFullPrice(String text) {
      getTvPlanPrice().setText(text);
   }

   /**
    * OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps the other paint flags; repeat calls
    * leave the flag set, and this class never clears it or hides the view again.
    */
   public void setOldPrice(String text) {
      getTvPlanOldPrice().setVisibility(VISIBLE);
      getTvPlanOldPrice().setText(text);
      getTvPlanOldPrice().setPaintFlags(getTvPlanOldPrice().getPaintFlags()
            | Paint.STRIKE_THRU_TEXT_FLAG);
   }

   public void setPriceRate(String text) {
      getTvPlanRate().setText(text);
   }

   /**
    * Follows the same pattern as setOldPrice, applied to the old-rate view.
    */
   public void setOldRate(String text) {
      getTvPlanOldRate().setVisibility(VISIBLE);
      getTvPlanOldRate().setText(text);
      getTvPlanOldRate().setPaintFlags(getTvPlanOldRate().getPaintFlags()
            | Paint.STRIKE_THRU_TEXT_FLAG);
   }

}
