/*
 * Builds a notification action from an optional icon, a title and a PendingIntent. It records a
 * resource id only for resource icons and shortens the title through
 * NotificationBuilder.limitLength. Extras start empty, and both flags start true.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
   public IconCompat icon;
   public int iconResId;
   public final PendingIntent actionIntent;
   public boolean allowGeneratedReplies;
   public final Bundle extras;
   public final boolean showsUserInterface;
   public final CharSequence title;

   public NotificationAction(IconCompat iconCompat, CharSequence title, PendingIntent intent) {
      Bundle bundle = new Bundle();
      this.allowGeneratedReplies = true;
      this.icon = iconCompat;
      if (iconCompat != null) {
         int storedType = iconCompat.a;
         int type = storedType;
         // When iconCompat.a is -1, the type is read from iconCompat.b cast to a platform Icon.
         if (storedType == -1) {
            type = ((Icon) iconCompat.b).getType();
         }

         // 2 is a resource icon
         if (type == 2) {
            // For any other icon type, iconResId stays at its default of 0.
            this.iconResId = iconCompat.b();
         }
      }

      this.title = NotificationBuilder.limitLength(title);
      this.actionIntent = intent;
      this.extras = bundle;
      this.showsUserInterface = true;
      this.allowGeneratedReplies = true;
   }
}
