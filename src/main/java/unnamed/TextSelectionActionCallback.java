/*
 * Action-mode callback for text selected in a book reader's SummaryContent view.
 * onCreateActionMode inflates the text-action menu and, when the view has a typeface, restyles
 * every item title with it. onPrepareActionMode removes any item whose id is not one of the four
 * allowed actions. onActionItemClicked turns the current selection into a TextSelection. It routes
 * highlight, translate and report to onAction and share to onHighlight, then finishes the mode.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.miretra.books.R;

import feature.book_reader.text.widgets.SummaryContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextSelectionActionCallback implements ActionMode.Callback {
   public final SummaryContent summaryContent;
   /**
    * Ids of the highlight, translate, share and report items. Any other entry found in the menu at
    * prepare time is removed.
    */
   public final List allowedItemIds;

   public TextSelectionActionCallback(SummaryContent summaryContent) {
      this.summaryContent = summaryContent;
      this.allowedItemIds = kotlin.collections.b.h(new Integer[]{R.id.action_book_reader_text_highlight, R.id.action_book_reader_text_translate, R.id.action_book_reader_text_share, R.id.action_book_reader_text_report});
   }

   @Override
   public final void onDestroyActionMode(ActionMode mode) {
   }

   @Override
   public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      SummaryContent content = this.summaryContent;
      String text = content.getText().toString();
      Integer itemId = null;
      // A negative start or end means nothing is selected. An empty or reversed range is rejected
      // too, so start 5 and end 5 gives no selection, and the click returns false without acting.
      if (content.getSelectionStart() < 0 || content.getSelectionEnd() < 0) {
         text = null;
      }

      TextSelection selection;
      if (text != null) {
         if (content.getSelectionStart() >= content.getSelectionEnd()) {
            text = null;
         }

         if (text != null) {
            // The selection bounds index directly into the view's full text, so the substring is
            // exactly the highlighted span.
            String selectedText = text.substring(content.getSelectionStart(), content.getSelectionEnd());
            selection = new TextSelection(content.bookId, content.chapterId, content.getSelectionStart(), content.getSelectionEnd(), selectedText);
         } else {
            selection = null;
         }
      } else {
         selection = null;
      }

      if (selection == null) {
         return false;
      }

      if (item != null) {
         itemId = item.getItemId();
      }

      // A null item leaves itemId null, so no branch matches and the click returns false.
      if (itemId != null && itemId == R.id.action_book_reader_text_highlight) {
         content.getActions$book_reader().onAction.invoke(TextSelectionAction.HIGHLIGHT, selection);
         // Finishing the mode closes the menu after the action. With a null mode, the click still
         // counts as handled.
         if (mode == null) {
            return true;
         }

         mode.finish();
         return true;
      }

      if (itemId != null && itemId == R.id.action_book_reader_text_translate) {
         content.getActions$book_reader().onAction.invoke(TextSelectionAction.TRANSLATE, selection);
         if (mode == null) {
            return true;
         }

         mode.finish();
         return true;
      }

      if (itemId != null && itemId == R.id.action_book_reader_text_share) {
         // Share passes only the selected string, not the whole TextSelection, and goes through
         // onHighlight with ShareContentType.HIGHLIGHT.
         content.getActions$book_reader().onHighlight.invoke(ShareContentType.HIGHLIGHT, selection.text);
         if (mode == null) {
            return true;
         }

         mode.finish();
         return true;
      }

      if (itemId != null && itemId == R.id.action_book_reader_text_report) {
         content.getActions$book_reader().onAction.invoke(TextSelectionAction.REPORT, selection);
         if (mode == null) {
            return true;
         }

         mode.finish();
         return true;
      }

      return false;
   }

   @Override
   public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
      // Returning false when the mode or menu is null stops the action mode from starting.
      if (mode != null && menu != null) {
         menu.clear();
         mode.getMenuInflater().inflate(R.menu.menu_book_reader_text_actions, menu);
         Typeface typeface = this.summaryContent.typeface;
         if (typeface == null) {
            return true;
         } else {
            int size = menu.size();

            for(int i = 0; i < size; ++i) {
               MenuItem item = menu.getItem(i);
               item.getClass();
               SpannableString title = new SpannableString(item.getTitle());
               // The span covers the whole title, from 0 to its length, so every character uses
               // the view's typeface.
               title.setSpan(new CustomTypefaceSpan(typeface), 0, title.length(), 18);
               item.setTitle(title);
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      if (menu == null) {
         return false;
      } else {
         // Ids are collected first and removed afterwards, because removing inside the index loop
         // would shift positions and skip items.
         ArrayList removedIds = new ArrayList();
         int size = menu.size();

         for(int i = 0; i < size; ++i) {
            MenuItem item = menu.getItem(i);
            item.getClass();
            Integer itemId = item.getItemId();
            if (!this.allowedItemIds.contains(itemId)) {
               removedIds.add(item.getItemId());
            }
         }

         if (!removedIds.isEmpty()) {
            Iterator iterator = removedIds.iterator();

            while(iterator.hasNext()) {
               menu.removeItem(((Number)iterator.next()).intValue());
            }

            // Returns true only when an item was removed, which reports that the menu changed;
            // false means it was left as it was.
            return true;
         } else {
            return false;
         }
      }
   }
}
