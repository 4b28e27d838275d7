/*
 * Builds a menu popup on first use and caches it: the cascading variant is picked when the
 * display's smaller real dimension reaches a dimension resource, the standard one otherwise, and
 * the helper's menu, dismiss handler, anchor, callback, icon flag and gravity are copied into it
 * at that moment. showPopup builds or reuses that popup, optionally offsets it, and shows it;
 * onDismiss drops the cached popup so the next call builds a fresh one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.miretra.books.R;

public class MenuPopupHelper {
    public final Context context;

    public final MenuBuilder menu;

    public View anchorView;

    public final boolean overflowOnly;

    public final int popupStyleAttr;

    public MenuPopup popup;

    public PopupWindow.OnDismissListener dismissListener;

    public final PopupDismissHandler internalOnDismissListener;

    public boolean forceShowIcon;

    public int gravity;

    public MenuPresenterCallback presenterCallback;

    public MenuPopupHelper(Context context, MenuBuilder menu,
            View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        super();
        this.gravity=Gravity.START;
        this.internalOnDismissListener=new PopupDismissHandler(this);
        this.context=context;
        this.menu=menu;
        this.anchorView=anchorView;
        this.overflowOnly=overflowOnly;
        this.popupStyleAttr=popupStyleAttr;
    }

    public final MenuPopup getPopup() {
        MenuPopup popup = this.popup;
        if(popup==null) {
            Context context = this.context;
            Display defaultDisplay = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
            Point size = new Point();
            defaultDisplay.getRealSize(size);
            int smallestWidth = Math.min(size.x, size.y);
            // For a 1080 x 2400 display the smaller side is 1080 px, compared against the
            // resource's pixel size.
            if(smallestWidth>=context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                popup = new CascadingMenuPopup(this.context, this.anchorView, this.popupStyleAttr, this.overflowOnly);
            } else {
                popup = new StandardMenuPopup(this.context, this.menu, this.anchorView, this.popupStyleAttr, this.overflowOnly);
            }
            // Settings are copied only here, so changing gravity, forceShowIcon or
            // presenterCallback afterwards affects the next popup built, not the cached one.
            popup.addMenu(this.menu);
            popup.setOnDismissListener(this.internalOnDismissListener);
            popup.setAnchorView(this.anchorView);
            popup.setCallback(this.presenterCallback);
            popup.setForceShowIcon(this.forceShowIcon);
            popup.setGravity(this.gravity);
            this.popup=popup;
        }
        return popup;
    }

    public final boolean isShowing() {
        ShowableListMenu popup = this.popup;
        if(popup==null) {
            return false;
        } else {
            return popup.isShowing();
        }
    }

    public void onDismiss() {
        this.popup=null;
        PopupWindow.OnDismissListener listener = this.dismissListener;
        if(listener!=null) {
            listener.onDismiss();
        }
    }

    public final void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        MenuPopup popup = this.getPopup();

            popup.setShowTitle(showTitle);
            if(useOffsets) {
                // Gravity is resolved against the anchor's layout direction; when it comes out as
                // right, x moves left by the anchor's width.
                if(((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection())&Gravity.HORIZONTAL_GRAVITY_MASK)==Gravity.RIGHT)) {
                    x-=this.anchorView.getWidth();
                }
                popup.setHorizontalOffset(x);
                popup.setVerticalOffset(y);
                // 48dp touch area centred on the offset point
                int halfSize = (int)(this.context.getResources().getDisplayMetrics().density*48.0F/2.0F);
                // With density 2.0, halfSize is 48, giving a 96 px square epicenter around (x, y).
                popup.epicenterBounds=new Rect(x-halfSize, y-halfSize, x+halfSize, y+halfSize);
            }
        // Without useOffsets the popup keeps whatever offsets and epicenter it already had.
        popup.show();
    }
}
