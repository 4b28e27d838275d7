/*
 * Adapts a Toolbar to the ActionBarBase contract by routing title, display options, background,
 * elevation and menu calls through a ToolbarWrapper. The constructor links the window callback to
 * the wrapper and sets a menu item click listener. The menu's presenter and builder callbacks are
 * installed lazily by ensureMenu the first time a menu is needed. A menu refresh is posted on the
 * toolbar as refreshMenuTask, and onConfigChanged cancels a pending one.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBarBase
{
    public final ToolbarWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    /**
     * Set once ensureMenu has installed its callbacks, so they are attached only one time.
     */
    public boolean menuInitialized;
    public final ToolbarMenuCallback menuPresenter;
    public final ArrayList pendingMenuCallbacks = new ArrayList<>();
    /**
     * Runnable of kind 29 bound to this bar; it is the unit that gets posted to the toolbar or
     * removed from it.
     */
    public final TaggedRunnable refreshMenuTask = new TaggedRunnable(this, (byte) 29);
    public boolean menuVisibilityMode;
    public boolean menuInvalidated;

    public ToolbarActionBar(Toolbar toolbar, CharSequence windowTitle, AppWindowCallback windowCallback)
    {
        ValueHolder7 valueHolder7 = new ValueHolder7(this);
        ToolbarWrapper wrapper = new ToolbarWrapper(toolbar, false);
        this.toolbarWrapper = wrapper;
        windowCallback.getClass();
        this.windowCallback = windowCallback;
        wrapper.windowCallback = windowCallback;
        toolbar.setOnMenuItemClickListener(valueHolder7);
        // A title already set on the wrapper wins over the window title; the toolbar text changes
        // only when display option bit 8 is set.
        if (!wrapper.titleSet)
        {
            wrapper.title = windowTitle;
            if ((wrapper.displayOptions & 8) != 0)
            {
                toolbar.setTitle(windowTitle);
                if (wrapper.titleSet)
                {
                    ViewCompatHolder.setPaneTitle(toolbar.getRootView(), windowTitle);
                }
            }
        }
        this.menuPresenter = new ToolbarMenuCallback(this);
    }

    @Override
    public final boolean isHomeEnabled() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        ActionMenuView actionMenuView = wrapper.toolbar.a;
        if (actionMenuView != null) {
            OverflowPresenter menuPresenter = actionMenuView.Q;
            // True only when there is an ActionMenuView with an OverflowPresenter whose
            // hideOverflow call returns true.
            if (menuPresenter != null && menuPresenter.hideOverflow()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isTitleVisible()
    {
        ExpandedViewPresenter expandedActionView = this.toolbarWrapper.toolbar.m0;
        if (expandedActionView != null) {
            ToolbarMenuItem expandedItem = expandedActionView.expandedItem;
            // Collapsing an expanded action view counts as handled; false means nothing was
            // expanded.
            if (expandedItem != null) {
                expandedItem.collapseActionView();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean enabled) {
        if (enabled != this.menuVisibilityMode) {
            this.menuVisibilityMode = enabled;
            ArrayList arrayList = this.pendingMenuCallbacks;
            // With the mode changed and any pending menu callbacks present, invalidElement at
            // index 0 is thrown; with an empty list only the flag changes.
            if (arrayList.size() > 0) {
                throw CollectionsStringsKt.invalidElement(0, arrayList);
            }
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override
    public final Context getThemedContext()
    {
        return this.toolbarWrapper.toolbar.getContext();
    }

    @Override
    public final boolean isShowingMenu() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        View view = wrapper.toolbar;
        TaggedRunnable refreshTask = this.refreshMenuTask;
        // Removing before posting leaves at most one queued refresh; the task then runs on the
        // next animation frame, and the method always reports true.
        view.removeCallbacks(refreshTask);
        View view2 = wrapper.toolbar;
        WeakHashMap weakHashMap = ViewCompatHolder.viewCache;
        view2.postOnAnimation(refreshTask);
        return true;
    }

    @Override
    public final void onConfigChanged() {
        this.toolbarWrapper.toolbar.removeCallbacks(this.refreshMenuTask);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Goes through ensureMenu so the menu callbacks are installed before any shortcut is run.
        Menu ensureMenu = ensureMenu();
        if (ensureMenu != null) {
            // Qwerty mode is on unless the device's keyboard type is 1, KeyCharacterMap's numeric
            // type; the shortcut is then run with flags 0.
            ensureMenu.setQwertyMode(KeyCharacterMap.load(event.getDeviceId()).getKeyboardType() != 1);
            return ensureMenu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final boolean onKeyShortcut(KeyEvent event)
    {
        // The result of that call is discarded, and every key
        // event is reported as handled.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            hasExpandedActionView();
        }
        return true;
    }

    @Override
    public final boolean hasExpandedActionView()
    {
        return this.toolbarWrapper.toolbar.u();
    }

    @Override
    public final void setBackgroundDrawable(ColorDrawable d)
    {
        this.toolbarWrapper.toolbar.setBackground(d);
    }

    @Override
    public final void setDisplayShowTitle(boolean showTitle)
    {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Clears bit 4, then sets it only when showTitle is true; for example, options 13 become 9
        // with false and stay 13 with true.
        wrapper.setDisplayOptions((wrapper.displayOptions & -5) | (showTitle ? 4 : 0));
    }

    @Override
    public final void setElevation(float f)
    {
        View view = this.toolbarWrapper.toolbar;
        WeakHashMap weakHashMap = ViewCompatHolder.viewCache;
        view.setElevation(f);
    }

    @Override
    public final void setWindowTitle(CharSequence title)
    {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Same rule as the constructor: an explicitly set wrapper title blocks window title
        // updates.
        if (wrapper.titleSet) {
            return;
        }
        Toolbar toolbar = wrapper.toolbar;
        wrapper.title = title;
        if ((wrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(title);
            if (wrapper.titleSet) {
                ViewCompatHolder.setPaneTitle(toolbar.getRootView(), title);
            }
        }
    }

    public final Menu ensureMenu()
    {
        boolean z = this.menuInitialized;
        ToolbarWrapper wrapper = this.toolbarWrapper;
        if (!z) {
            PresenterCallback presenterCallback = new PresenterCallback(this);
            MenuBuilderCallback menuBuilderCallback = new MenuBuilderCallback(this, (byte) 0);
            Toolbar toolbar = wrapper.toolbar;
            toolbar.n0 = presenterCallback;
            toolbar.o0 = menuBuilderCallback;
            ActionMenuView actionMenuView = toolbar.a;
            // When the ActionMenuView already exists, it receives the same two callbacks;
            // otherwise only the toolbar holds them.
            if (actionMenuView != null) {
                actionMenuView.R = presenterCallback;
                actionMenuView.S = menuBuilderCallback;
            }
            this.menuInitialized = true;
        }
        return wrapper.toolbar.getMenu();
    }
}
