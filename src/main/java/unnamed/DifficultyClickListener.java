/*
 * Turns a click into a difficulty choice. Each instance holds a fragment and a byte kind, and
 * onClick writes the matching DifficultyLevel into selectedLevel on the fragment's view model.
 * Kinds 0, 1 and 2 map to CASUAL, REGULAR and SERIOUS.
 */
package unnamed;

import android.view.View;

public final class DifficultyClickListener implements View.OnClickListener {
   public final byte kind;
   public final DifficultyFragment fragment;

   public DifficultyClickListener(DifficultyFragment fragment, byte kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      byte kind = this.kind;
      DifficultyFragment fragment = this.fragment;
      switch(kind) {
      case 0:
         fragment.viewModel().selectedLevel.set(DifficultyLevel.CASUAL);
         break;
      case 1:
         fragment.viewModel().selectedLevel.set(DifficultyLevel.REGULAR);
         break;
      case 2:
         fragment.viewModel().selectedLevel.set(DifficultyLevel.SERIOUS);
         break;
      // Any kind other than 0, 1 or 2 selects INSANE, including values outside that range.
      default:
         fragment.viewModel().selectedLevel.set(DifficultyLevel.INSANE);
      }
   }
}
