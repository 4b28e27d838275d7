package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.miretra.books.R;

public abstract class ThemeAttrs {
   /** A streak day's goal view: 0 its progress, 1 whether it is the active day, 2 its weekday. */
   public static final int[] attrs = R.styleable.StreakDayGoalView;

   /** The colour the view's theme gives the attribute (throws when the theme has none). */
   public static int resolveColor(int attr, View view) {
      return MaterialColors.getColor(view, attr);
   }

   public static int color(View view, int attr) {
      return MaterialColors.getColor(view, attr);
   }

   /** The colour the context's theme gives the attribute, or the fallback. */
   public static int resolveColor(Context context, int attr, int fallback) {
      return MaterialColors.getColor(context, attr, fallback);
   }
}
