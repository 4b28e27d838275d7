/*
 * Shows a mixed list of insight entries and word entries. getItemViewType maps the entry at a
 * position to view type 0 or 1, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills that holder from the same entry. The items list starts empty and is
 * replaced from outside. The buttons' click listeners are built with this adapter and the bound
 * entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class ContentListAdapter extends ModelAdapter {

   /**
    * Public and reassignable. The count, view type and binding all index into it, so each entry
    * must be a NonNullHeaderParams or a WordItem.
    */
   public List items;
   public final ClickHandler primaryClickHandler;
   public final ClickHandler secondaryClickHandler;
   public final ClickHandler tertiaryClickHandler;

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      ListItem item = (ListItem) this.items.get(position);
      int viewType;
      // These numbers must match the cases in onCreateViewHolder: 0 makes an insight holder, 1 a
      // word holder.
      if(item instanceof NonNullHeaderParams) {
         viewType = 0;
      } else if(item instanceof WordItem) {
         viewType = 1;
      } else {
         MultiKindHandler.throwUnreachable();
         viewType = 0;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(ViewHolder viewHolder, int position) {
      BaseViewHolder holder = (BaseViewHolder) viewHolder;
      if(holder instanceof RepetitionInsightViewHolder) {
         RepetitionInsightViewHolder insightHolder = (RepetitionInsightViewHolder) holder;
         Lazy textOnlyView = insightHolder.textOnlyView;
         Lazy textView = insightHolder.textView;
         Lazy titleView = insightHolder.titleView;
         // Safe only because view type 0 is given only to NonNullHeaderParams entries.
         NonNullHeaderParams header = (NonNullHeaderParams) this.items.get(position);
         ContentListAdapter parent = insightHolder.parent;
         Insight insight = ((InsightWrapper) header.content).insight;
         List insightItems = insight.items;

         // Title and text are shown when the insight has a title, the plain text otherwise.
         int titleVisibility = View.GONE;
         // All three loops test for a Title item.
         for (Object element : insightItems) {
            if((InsightItem) element instanceof Title) {
               titleVisibility = View.VISIBLE;
               break;
            }
         }
         ((TextView) titleView.getValue()).setVisibility(titleVisibility);

         int textVisibility = View.GONE;
         for (Object element : insightItems) {
            if((InsightItem) element instanceof Title) {
               textVisibility = View.VISIBLE;
               break;
            }
         }
         ((TextView) textView.getValue()).setVisibility(textVisibility);

         int textOnlyVisibility = View.VISIBLE;
         for (Object element : insightItems) {
            if((InsightItem) element instanceof Title) {
               textOnlyVisibility = View.GONE;
               break;
            }
         }
         ((TextView) textOnlyView.getValue()).setVisibility(textOnlyVisibility);

         // The first Title's text goes into titleView. With no Title the old text is left, but
         // titleView is then GONE.
         Object firstTitle = null;
         Iterator titleIterator = insightItems.iterator();
         while(titleIterator.hasNext()) {
            Object element = titleIterator.next();
            if((InsightItem) element instanceof Title) {
               firstTitle = element;
               break;
            }
         }
         InsightItem title = (InsightItem) firstTitle;
         if(title != null) {
            TextBinder.bind((TextView) titleView.getValue(), title.getText());
         }

         // Every non-Title item is kept, in list order.
         List itemsCopy = new ArrayList();
         Iterator itemIterator = insightItems.iterator();
         while(itemIterator.hasNext()) {
            Object element = itemIterator.next();
            if(!((InsightItem) element instanceof Title)) {
               itemsCopy.add(element);
            }
         }

         // The non-Title items, the "<br><br>" argument and a DispatchFunction5 of kind 10 are
         // passed to CollectionsKt.P to produce the body text.
         String content = CollectionsKt.P(itemsCopy, "<br><br>", null, null, new DispatchFunction5((byte) 10), 30);

         // The same text is bound into both text views, so whichever one the visibility rules show
         // has it.
         TextBinder.bind((TextView) textView.getValue(), content);
         TextBinder.bind((TextView) textOnlyView.getValue(), content);

         ((View) insightHolder.shareButton.getValue()).setOnClickListener(new InsightActionListener(parent, header, (byte) 0));
         ((View) insightHolder.deleteButton.getValue()).setOnClickListener(new InsightActionListener(parent, header, (byte) 1));
         return;
      }
      if(holder instanceof RepetitionWordViewHolder) {
         RepetitionWordViewHolder wordHolder = (RepetitionWordViewHolder) holder;
         Lazy sentenceView = wordHolder.tvSentence;
         WordItem wordItem = (WordItem) this.items.get(position);
         Object val = wordItem.data;

         TextView wordView = (TextView) wordHolder.tvWord.getValue();
         WordData wordData = (WordData) val;
         String text = wordData.text;
         Locale locale = Locale.getDefault();
         // Lowercasing uses the device's default locale, so results can differ by locale; for
         // example, Turkish turns "I" into a dotless i.
         String lowercase = text.toLowerCase(locale);
         wordView.setText(lowercase);

         ((TextView) sentenceView.getValue()).setText(wordData.translation);

         TextView sentence = (TextView) sentenceView.getValue();
         int color = ImageFormats.resolveColorAttr((TextView) sentenceView.getValue(), R.attr.colorPrimary);
         String word = wordData.text;
         // Highlight the word inside its sentence.
         String highlighted = "<font color='" + color + "'>" + word + "</font>";
         TextBinder.bind(sentence, kotlin.text.c.q(sentence.getText().toString(), word, highlighted));

         View deleteButton = (View) wordHolder.btnDeleteWord.getValue();
         ContentListAdapter adapter = wordHolder.adapter;
         // Kind 0 handles delete and kind 1 handles translate, both with the holder's adapter and
         // this word entry.
         deleteButton.setOnClickListener(new WordClickListener(adapter, wordItem, (byte) 0));

         ((View) wordHolder.btnTranslate.getValue()).setOnClickListener(new WordClickListener(adapter, wordItem, (byte) 1));
      }
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      try {
         switch(viewType) {
         case 0:
            return new RepetitionInsightViewHolder(this, parent);
         case 1:
            return new RepetitionWordViewHolder(this, parent);
         default:
            // Any view type other than 0 or 1 ends here.
            throw new Exception("Unsupported type: " + viewType);
         }
      } catch (Throwable undeclared$) {
         // The caught Throwable reaches the caller unchanged and undeclared.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public ContentListAdapter(ClickHandler primaryClickHandler, ClickHandler secondaryClickHandler, ClickHandler tertiaryClickHandler) {
      super();
      this.primaryClickHandler = primaryClickHandler;
      this.secondaryClickHandler = secondaryClickHandler;
      this.tertiaryClickHandler = tertiaryClickHandler;
      // Starts empty, so getItemCount returns 0 until items is replaced.
      this.items = CollectionsKt.emptyList();
   }
}
