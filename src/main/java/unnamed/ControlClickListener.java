/*
 * A tab of the bottom bar was tapped (kind 0): the bar selects that tab and tells its listener.
 */
package unnamed;

import android.view.View;

import java.util.Map;

import project.widget.bottom_navigation.BottomNavigation;

public final class ControlClickListener implements View.OnClickListener {
    public final Object owner;
    public final byte kind;

    public ControlClickListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind, including unknown ones, takes the bottom-bar branch, so owner must be a
        // BottomNavigation or the cast throws ClassCastException.
        switch (kind) {
            case 0:
            default:
                BottomNavigation navigation = (BottomNavigation) owner;
                // Finds the tab whose view is the tapped view, compared by reference; a view not
                // in the map selects nothing.
                for (Object entry : navigation.controlViews.entrySet()) {
                    Map.Entry tab = (Map.Entry) entry;
                    if (tab.getValue() == view) {
                        navigation.selectControl((MainTab) tab.getKey(), true);
                    }
                }
                break;
        }
    }
}
