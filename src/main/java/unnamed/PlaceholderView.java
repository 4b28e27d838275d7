/*
 * Abstract View base that only passes its Context on. Its static block sets DEFAULT_MODE to 0 and
 * creates a PlaceholderViewCompanion.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class PlaceholderView extends View implements PlaceholderListener {
   public static final int DEFAULT_MODE;

   static {
      DEFAULT_MODE = 0;
      new PlaceholderViewCompanion();
   }

   public PlaceholderView(Context context) {
      super(context);
   }
}
