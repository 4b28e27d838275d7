/*
 * Click handler for the invite-friends share buttons, with a byte code set at construction
 * selecting the target. Code 0 uses the fragment's generic share. Codes 1 to 6 each pass one fixed
 * app package name to the share helper, and any other code passes null.
 */
package unnamed;

import android.view.View;

public final class ShareAppClickListener implements View.OnClickListener {
    public final byte action;
    public final InviteFriendsFragment host;

    public ShareAppClickListener(InviteFriendsFragment inviteFriendsFragment, byte b) {
        this.action = b;
        this.host = inviteFriendsFragment;
    }

    @Override
    public final void onClick(View view) {
        InviteFriendsFragment inviteFriendsFragment = this.host;
        // Codes 1 through 6 differ only in the package string. A new target needs its own case
        // before default, which stays the null-package path.
        switch (this.action) {
            case 0:
                inviteFriendsFragment.shareGeneric();
                return;
            case 1:
                inviteFriendsFragment.getShareHelper().shareToPackage("com.whatsapp");
                return;
            case 2:
                inviteFriendsFragment.getShareHelper().shareToPackage("com.google.android.apps.messaging");
                return;
            case 3:
                inviteFriendsFragment.getShareHelper().shareToPackage("com.instagram.android");
                return;
            case 4:
                inviteFriendsFragment.getShareHelper().shareToPackage("org.telegram.messenger");
                return;
            case 5:
                inviteFriendsFragment.getShareHelper().shareToPackage("com.facebook.orca");
                return;
            case 6:
                inviteFriendsFragment.getShareHelper().shareToPackage("com.viber.voip");
                return;
            default:
                inviteFriendsFragment.getShareHelper().shareToPackage((String) null);
                return;
        }
    }
}
