/*
 * UI elements, each with a visibility flag and an optional view id. The five bottom-navigation
 * tabs use the int constructor, so they are always visible and carry their button's id. The other
 * entries have a null viewId and set visible themselves; among them only ACTIVITY_SETTINGS_BUTTON
 * is true.
 */
package unnamed;

import com.miretra.books.R;

public enum TabItem {
    HIGHLIGHTED_COVER(false),
    STREAK_PROFILE(false),
    ACTIVITY_SETTINGS_BUTTON(true),
    SETTINGS_SUPPORT_BUTTON(false),
    PLAN_LEARNING_ITEMS(false),
    TAB_HOME(R.id.btn_layout_bottom_navigation_home),
    TAB_PLAN(R.id.btn_layout_bottom_navigation_plan),
    TAB_SHORTS(R.id.btn_layout_bottom_navigation_shorts),
    TAB_EXPLORE(R.id.btn_layout_bottom_navigation_explore),
    TAB_LIBRARY(R.id.btn_layout_bottom_navigation_library);

    public final boolean visible;
    public final Integer viewId;

    TabItem(int viewId) {
        this(true, Integer.valueOf(viewId));
    }

    TabItem(boolean visible) {
        this(visible, null);
    }

    TabItem(boolean visible, Integer viewId) {
        this.visible = visible;
        this.viewId = viewId;
    }
}
