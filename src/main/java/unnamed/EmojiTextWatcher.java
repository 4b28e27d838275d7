/*
 * Reprocesses emoji spans in an EditText as its text changes. onTextChanged records where the
 * latest change starts and how many characters it inserted. afterTextChanged then sends that range
 * to the EmojiRegistry when its load state is 1, registers a lazily created ReprocessCallback when
 * the state is 0 or 3, and otherwise does nothing. processEditText reprocesses the whole text for
 * load state 1 and restores the selection afterward.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
   public final EditText editText;
   public boolean enabled;
   public int changeStart;
   public int changeCount;
   public ReprocessCallback spanCache;

   public EmojiTextWatcher(EditText editText) {
      this.editText = editText;
      this.enabled = true;
   }

   /**
    * Runs only for load state 1 on a non-null view attached to a window, and processes from 0 to
    * the text length, where a null editable counts as length 0.
    */
   public static void processEditText(EditText editText, int loadState) {
      if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
         Editable editable = editText.getEditableText();
         int selectionStart = Selection.getSelectionStart(editable);
         int selectionEnd = Selection.getSelectionEnd(editable);
         EmojiRegistry registry = EmojiRegistry.get();
         int length;
         if (editable == null) {
            length = 0;
         } else {
            registry.getClass();
            length = editable.length();
         }

         registry.process(0, length, 0, editable);
         // Restores the selection saved before processing and skips a negative bound, so when only
         // one bound is valid the cursor is placed at that bound.
         if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
         } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
         } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
         }
      }
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      if (!this.editText.isInEditMode()) {
         if (this.enabled) {
            if (EmojiRegistry.isReady()) {
               int start = this.changeStart;
               int count = this.changeCount;
               // A change that only deleted text (count 0) needs no processing.
               if (count > 0) {
                  int loadState = EmojiRegistry.get().loadState();
                  if (loadState != 0) {
                     if (loadState == 1) {
                        EmojiRegistry.get().process(start, count + start, 0, editable);
                        return;
                     }

                     if (loadState != 3) {
                        return;
                     }
                  }

                  // Load states 0 and 3 reach this point, and the one callback instance is kept in
                  // spanCache and reused for later changes.
                  EmojiRegistry registry = EmojiRegistry.get();
                  ReprocessCallback callback = this.spanCache;
                  if (callback == null) {
                     callback = new ReprocessCallback(this.editText);
                     this.spanCache = callback;
                  }

                  registry.registerCallback(callback);
               }
            }
         }
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      this.changeStart = start;
      this.changeCount = count;
   }
}
