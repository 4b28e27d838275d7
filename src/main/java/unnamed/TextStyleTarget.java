/*
 * Font load callback that applies a retrieved typeface according to kind. Kind 0 sets it on the
 * TextView, and any other kind stores it as the secondaryTextStyle of a SummaryContent. A failed
 * retrieval changes nothing.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import feature.book_reader.text.widgets.SummaryContent;

public final class TextStyleTarget extends FontLoadCallback {
   public final byte kind;
   public final TextView view;

   public TextStyleTarget(TextView view, byte kind) {
      super();
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      byte kind = this.kind;
   }

   @Override
   public final void onFontRetrieved(Typeface typeface) {
      switch(this.kind) {
      case 0:
         TextView textView = this.view;
         textView.setTypeface(typeface);
         return;
      default:
         // Non-zero kinds require the view to be a SummaryContent; otherwise this cast throws
         // ClassCastException.
         SummaryContent content = (SummaryContent)this.view;
         content.secondaryTextStyle = typeface;
      }
   }

   private final void applyFirst(int value) {
   }

   private final void applySecond(int value) {
   }
}
