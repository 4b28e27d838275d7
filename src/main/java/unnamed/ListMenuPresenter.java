/*
 * Shows a menu model as a list. getMenuView inflates an expanded menu list view once and connects
 * it to an adapter that is created on first need. Item clicks go back to the menu as item actions,
 * and initForMenu and updateMenuView refresh the adapter. Selecting a submenu that has visible
 * items builds a dialog. That dialog gets its own nested presenter, registered on the submenu,
 * which supplies the list, and a helper serves as its callback and its click, key and dismiss
 * listener. Close and submenu-opened events go to the optional callback. The action-item methods
 * return false.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

import com.miretra.books.R;

public final class ListMenuPresenter implements MenuPresenterApi, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Set by initForMenu. onItemClick reads it without a null check, so items must not be clicked
     * before initForMenu has run.
     */
    public MenuModel menu;
    /**
     * Stays null until getAdapter or getMenuView creates it. While it is null, refresh calls skip
     * it.
     */
    public MenuItemAdapter adapter;
    public MenuPresenterCallback callback;
    /**
     * Inflated at most once by getMenuView and reused on every later call.
     */
    public ExpandedMenuView menuView;

    public ListMenuPresenter(ContextWrapper context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Creates the adapter on first call and returns that same instance afterwards.
     */
    public final MenuItemAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new MenuItemAdapter(this);
        }
        return this.adapter;
    }

    @Override
    public final void onCloseMenu(MenuModel richMenuListener, boolean closeAll) {
        MenuPresenterCallback callback = this.callback;
        if (callback != null) {
            callback.onMenuClosed(richMenuListener, closeAll);
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        // A submenu with no visible items returns false at once: no dialog is built and the
        // callback is not notified.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        SubMenuDialogHelper helper = new SubMenuDialogHelper();
        // The dialog is built on the submenu's own context, not on this presenter's context.
        DialogBuilder builder = new DialogBuilder(subMenu.context, (byte) 1);
        // params and builderParams both come from the same builder.params object, so settings made
        // through either reach the dialog.
        DialogParams params = (DialogParams) builder.params;
        helper.menu = subMenu;
        DialogParams builderParams = (DialogParams) builder.params;
        // The nested presenter reports to the helper, not to this presenter's callback. Events
        // from inside the dialog therefore reach the helper first.
        ListMenuPresenter presenter = new ListMenuPresenter(builderParams.context);
        helper.presenter = presenter;
        presenter.callback = helper;
        // Registering the nested presenter on the submenu is what connects it to the submenu's
        // items.
        subMenu.addPresenter(presenter);
        // Calling getAdapter here creates the nested presenter's adapter now, so the dialog list
        // has one before it is shown.
        params.adapter = helper.presenter.getAdapter();
        params.onClickListener = helper;
        // A custom header view takes precedence. Icon and title are used only when there is no
        // header view.
        View richMenuListener = subMenu.headerView;
        if (richMenuListener != null) {
            params.customTitleView = richMenuListener;
        } else {
            params.icon = subMenu.headerIcon;
            params.title = subMenu.headerTitle;
        }
        // The helper handles key events. The next step sets it as the dismiss listener on the
        // dialog it creates.
        params.onKeyListener = helper;
        (helper.dialog = builder.create()).setOnDismissListener(helper);
        // The window attributes are changed in place on the created dialog before show is called,
        // so the attached-dialog type and the input-method flag apply when the dialog is shown.
        WindowManager.LayoutParams layoutParams = helper.dialog.getWindow().getAttributes();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        helper.dialog.show();
        // The callback is told the submenu opened only after the dialog is already showing.
        MenuPresenterCallback callback = this.callback;
        if (callback != null) {
            callback.onSubMenuOpened(subMenu);
        }
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel richMenuListener) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel richMenuListener) {
        return false;
    }

    public final MenuViewContract getMenuView(ViewGroup viewGroup) {
        if (this.menuView == null) {
            // The view group is passed so layout params can be resolved, but the view is not
            // attached to it.
            ExpandedMenuView expandedMenuView = (ExpandedMenuView) this.inflater.inflate(R.layout.abc_expanded_menu_layout, viewGroup, false);
            this.menuView = expandedMenuView;
            if (this.adapter == null) {
                this.adapter = new MenuItemAdapter(this);
            }
            expandedMenuView.setAdapter(this.adapter);
            // This presenter receives item clicks, which onItemClick turns into menu actions.
            this.menuView.setOnItemClickListener(this);
        }
        return this.menuView;
    }

    @Override
    public final void initForMenu(Context context, MenuModel richMenuListener) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        // Stores the menu and refreshes an existing adapter so that it shows the new menu's items.
        this.menu = richMenuListener;
        MenuItemAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View richMenuListener, int position, long id) {
        // The clicked position is mapped to an item through the adapter. The action is then
        // performed on the menu with this presenter and flags 0.
        this.menu.performItemAction(this.adapter.getItem(position), (MenuPresenterApi)this, 0);
    }

    @Override
    public final void setCallback(MenuPresenterCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void updateMenuView() {
        // Does nothing until an adapter exists.
        MenuItemAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
