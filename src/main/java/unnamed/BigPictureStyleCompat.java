/*
 * Static helpers that forward to Notification.BigPictureStyle for setting the big picture icon,
 * its content description, and whether the picture shows while the notification is collapsed.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleCompat {
    public static void setBigPictureIcon(Notification.BigPictureStyle $receiver, Icon icon) {
        $receiver.bigPicture(icon);
    }

    public static void setBigPictureDescription(Notification.BigPictureStyle $receiver, CharSequence contentDescription) {
        $receiver.setContentDescription(contentDescription);
    }

    public static void setShowWhenCollapsed(Notification.BigPictureStyle $receiver, boolean showWhenCollapsed) {
        $receiver.showBigPictureWhenCollapsed(showWhenCollapsed);
    }
}
