/*
 * Popup helper with two kinds, tied to a presenter of type lc. Kind 0 wraps a submenu and may take
 * its anchor from the presenter. Kind 1 wraps a full menu with end gravity. Both store the
 * presenter's callback T in h and also give it to popup i if that popup already exists. On c, each
 * kind clears its own field on the presenter before the superclass c runs, and kind 1 also calls
 * d(true) on the presenter's menu first.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.miretra.books.R;

public final class OverflowMenuPopup extends ei8 {
    public final byte kind;
    public final lc presenter;

    public OverflowMenuPopup(lc presenter, Context context, xgd subMenu, View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 0;
        this.presenter = presenter;
        // When bit 32 is clear in the submenu's A.x flags, the anchor e becomes the presenter's v
        // view, or its i when v is null. When the bit is set, the passed view is kept.
        if ((subMenu.A.x & 32) != 32) {
            View anchor = presenter.v;
            if (anchor == null) {
                anchor = (View) presenter.i;
            }
            this.e = anchor;
        }
        // h keeps the callback, and a popup i that already exists gets it through g.
        sgg callback = presenter.T;
        this.h = callback;
        ii8 popup = this.i;
        if (popup != null) {
            popup.g(callback);
        }
    }

    public OverflowMenuPopup(lc presenter, Context context, rh8 menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 1;
        this.presenter = presenter;
        // Gravity.END
        this.f = 8388613;
        sgg callback = presenter.T;
        this.h = callback;
        ii8 popup = this.i;
        if (popup != null) {
            popup.g(callback);
        }
    }

    @Override
    public final void c() {
        switch (this.kind) {
            case 0:
                lc overflowPresenter = this.presenter;
                // Clears presenter field Q before the superclass handles the rest of c.
                overflowPresenter.Q = null;
                super.c();
                return;
            default:
                lc submenuPresenter = this.presenter;
                rh8 menu = submenuPresenter.c;
                // d(true) is called only when the presenter's menu c is non-null; field P is
                // cleared either way.
                if (menu != null) {
                    menu.d(true);
                }
                submenuPresenter.P = null;
                super.c();
                return;
        }
    }
}
