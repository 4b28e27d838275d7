/*
 * Shows a horizontal chip made of an icon and a text, both read from styled attributes when the
 * chip is inflated from XML. The icon and text views are looked up lazily through ChipViewFactory
 * after the layout is inflated, and setText keeps the stored text and the text view in step.
 */
package project.widget.book_info_chip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miretra.books.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.BookInfoChipAttrs;
import unnamed.ChipViewFactory;
import unnamed.TypedArrayUtils;

public final class BookInfoChip extends LinearLayout {
   public CharSequence text;
   public final Lazy iconViewLazy;
   public final Lazy textViewLazy;

   public BookInfoChip(Context context, AttributeSet attrs) {
      super(context, attrs);
      View.inflate(context, R.layout.layout_book_info_chip, this);
      // The chip wraps its content in both directions; a parent may replace these params when it
      // adds the view.
      this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      this.setGravity(Gravity.CENTER_VERTICAL);
      this.setOrientation(HORIZONTAL);
      this.iconViewLazy = LazyKt.lazy(new ChipViewFactory(this, (byte) 0));
      this.textViewLazy = LazyKt.lazy(new ChipViewFactory(this, (byte) 1));
      TypedArray array = context.obtainStyledAttributes(attrs, BookInfoChipAttrs.attrs, 0, 0);
      // Attribute index 1 supplies the icon drawable and index 0 the text, and the array is
      // recycled only after both reads.
      this.getIv().setImageDrawable(TypedArrayUtils.getDrawableFromAttr(1, context, array));
      this.setText(array.getText(0));
      array.recycle();
   }

   private final ImageView getIv() {
      return (ImageView) this.iconViewLazy.getValue();
   }

   private final TextView getTv() {
      return (TextView) this.textViewLazy.getValue();
   }

   public final CharSequence getText() {
      return this.text;
   }

   /**
    * getText returns exactly the value last passed here, whatever the text view does with it.
    */
   public final void setText(CharSequence text) {
      this.text = text;
      this.getTv().setText(text);
   }

   public BookInfoChip(Context context) {
      this(context, null);
   }
}
