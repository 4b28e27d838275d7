/*
 * Builds a full-width horizontal footer row from layout_legal_footer, with a top divider drawn as
 * the foreground and its children centred vertically. Its two child views are held in LazyFlag
 * fields built by Lazies.lazy and read through getValue in private getters. setClickListeners is
 * the only public action: it resolves both views and wraps each caller's listener in a
 * ClickAction.
 */
package feature.payment.subs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.miretra.books.R;

import unnamed.ClickAction;
import unnamed.DensityUtils;
import unnamed.DrawableUtils;
import unnamed.FooterClickListener;
import unnamed.Lazies;
import unnamed.LazyFlag;
import unnamed.LegalFooterViewFinder;

public final class LegalFooter extends LinearLayout {

   public static final int DEFAULT_STYLE = 0;

   public final LazyFlag btnTerms;

   public final LazyFlag btnPolicy;

   public LegalFooter(Context context) {
      this(context, null);
   }

   public LegalFooter(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflates into this view itself, so the children that the finders below resolve are
      // children of this LinearLayout.
      View.inflate(context, R.layout.layout_legal_footer, this);

      setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      setForeground(DrawableUtils.getDrawable(context, R.drawable.divider_top));
      setGravity(Gravity.CENTER_VERTICAL);
      setMinimumHeight(DensityUtils.dpToPx(32));
      setOrientation(HORIZONTAL);

      // The two finders differ only in the byte passed with this view, 0 for the terms view and 1
      // for the policy view.
      btnTerms = Lazies.lazy(new LegalFooterViewFinder(this, (byte) 0));
      btnPolicy = Lazies.lazy(new LegalFooterViewFinder(this, (byte) 1));
   }

   private View getBtnTerms() {
      return (View) btnTerms.getValue();
   }

   private View getBtnPolicy() {
      return (View) btnPolicy.getValue();
   }

   public void setClickListeners(FooterClickListener termsClick,
                                 FooterClickListener policyClick) {
      // Each call sets a new listener on both views and replaces any listener set before.
      getBtnTerms().setOnClickListener(new ClickAction(termsClick, (byte) 27));
      getBtnPolicy().setOnClickListener(new ClickAction(policyClick, (byte) 28));
   }

}
