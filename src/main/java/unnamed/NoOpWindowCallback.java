/*
 * Answers every window callback without acting on it. Each dispatch method returns false, so the
 * event is reported as not consumed. The panel and menu hooks decline, the lifecycle and attribute
 * notifications do nothing, and the methods that would supply a panel view or an action mode
 * return null. The class holds no fields. The methods that take a menu or menu item still
 * dereference it, so a null argument fails fast.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public final class NoOpWindowCallback implements Window.Callback {
    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // False tells the window the event was not consumed, and every dispatch method here
        // answers the same way.
        return false;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return false;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
    }

    @Override
    public final void onAttachedToWindow() {
    }

    @Override
    public final void onContentChanged() {
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Calling getClass dereferences the menu, so a null menu throws NullPointerException
        // before false is returned; the other menu-taking methods below do the same.
        menu.getClass();
        // False means the panel's menu is not displayed.
        return false;
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        // Null lets the window create the default panel content itself.
        return null;
    }

    @Override
    public final void onDetachedFromWindow() {
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        menuItem.getClass();
        return false;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        menu.getClass();
        // False keeps the menu from opening.
        return false;
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        menu.getClass();
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        menu.getClass();
        // False keeps the panel from being shown.
        return false;
    }

    @Override
    public final boolean onSearchRequested() {
        // False reports that no search was started.
        return false;
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Null leaves it to the system to present the action mode or not start it at all.
        return null;
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return false;
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }
}
