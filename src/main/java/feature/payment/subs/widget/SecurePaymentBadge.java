/*
 * Builds a wrap-content horizontal badge from layout_secure_payment_badge: an icon and a line of
 * text over a badge background, with 6 dp of padding on every side. The constructor reads two
 * styled attributes. An int picks one of two drawables or none, and a string replaces the default
 * text resource. The current text is kept in the public text field, which setText keeps in step
 * with the TextView.
 */
package feature.payment.subs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miretra.books.R;

import unnamed.DrawableUtils;
import unnamed.DensityUtils;
import unnamed.SecurePaymentBadgeAttrs;

public final class SecurePaymentBadge extends LinearLayout {

   public final ImageView iconView;
   public final TextView textView;

   /**
    * Holds the text last shown; it starts as the default string and is overwritten by the setText
    * call in the constructor.
    */
   public String text;

   public SecurePaymentBadge(Context context) {
      this(context, null);
   }

   public SecurePaymentBadge(Context context, AttributeSet attrs) {
      super(context, attrs);
      View.inflate(context, R.layout.layout_secure_payment_badge, this);

      setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      setBackgroundResource(R.drawable.bg_secure_payment_badge);
      setGravity(Gravity.CENTER_VERTICAL);
      setOrientation(HORIZONTAL);
      int padding = DensityUtils.dpToPx(6);
      setPadding(padding, padding, padding, padding);

      iconView = findViewById(R.id.iv_secure_payment_badge);
      textView = findViewById(R.id.tv_secure_payment_badge);

      // Default text, used when the XML gives no string for attribute 0.
      text = context.getString(R.string.secure_payment_badge_variant_1);

      TypedArray ta = context.obtainStyledAttributes(attrs, SecurePaymentBadgeAttrs.ATTRS, 0, 0);
      // Attribute 1 selects the icon, attribute 0 overrides the default text
      Drawable icon = null;
      // Values 1 and 2 choose a drawable; 0, which is the fallback when the attribute is absent,
      // or any other value leaves icon null, and a null icon hides the icon view.
      switch (ta.getInt(1, 0)) {
         case 1:
            icon = DrawableUtils.getDrawable(context, R.drawable.ic_secure_payment_google_play);
            break;
         case 2:
            icon = DrawableUtils.getDrawable(context, R.drawable.ic_secure_payment_shield);
            break;
      }
      setImageDrawable(icon);
      String s = ta.getString(0);
      setText(s != null ? s : text);
      // Recycled only after both reads; the TypedArray must not be read after this call.
      ta.recycle();
   }

   private void setImageDrawable(Drawable icon) {
      // GONE rather than INVISIBLE, so a missing icon takes no space in the row.
      iconView.setVisibility(icon != null ? VISIBLE : GONE);
      iconView.setImageDrawable(icon);
   }

   private void setText(String text) {
      this.text = text;
      textView.setText(text);
   }

}
