/*
 * Vertical panel that inflates the invite-friends layout into itself, with a panel drawable
 * background and 16 dp padding on every side.
 */
package feature.invite_friends.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.miretra.books.R;

import unnamed.Dimens;
import unnamed.ImageFormats;

public final class InviteFriends extends LinearLayoutCompat {
   public InviteFriends(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Passing this as the root attaches the inflated children directly to the panel.
      View.inflate(context, R.layout.layout_invite_friends, this);
      this.setOrientation(VERTICAL);
      this.setBackground(ImageFormats.drawable(context, R.drawable.rect_panel_default_l));
      int padding = Dimens.dp(16);
      this.setPadding(padding, padding, padding, padding);
   }

   public InviteFriends(Context context) {
      // Null attributes suit creation from code rather than from XML.
      this(context, null);
   }
}
