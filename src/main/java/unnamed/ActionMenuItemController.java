/*
 * Adapts two kinds of menu views to the BaseMenuController hooks, with the byte kind choosing the
 * branch in every override: 0 for an ActionMenuItemView and 1 for a MenuItemHolder. Each override
 * casts the stored view by kind and reaches the popup through that view's own objects, so kind and
 * view type must always match.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemController extends BaseMenuController {
    public final byte kind;
    public final View view;

    /**
     * The second holder goes to the superclass and the first becomes the view that every override
     * casts, so the two arguments are not interchangeable.
     */
    public ActionMenuItemController(MenuItemHolder menuItemHolder, MenuItemHolder menuItemHolder2) {
        super(menuItemHolder2);
        this.kind = (byte) 1;
        this.view = menuItemHolder;
    }

    /**
     * For kind 0 the popup is reached through the view's invoker, its host and the host's
     * PopupHelper, and null comes back if any link is missing; kind 1 asks the holder's presenter
     * for its PopupHelper.
     */
    @Override
    public final ItemProvider getProvider() {
        byte b = this.kind;
        MenuPopup menuPopup = null;
        View view = this.view;
        switch (b) {
            case 0:
                InvokerImpl invokerImpl = ((ActionMenuItemView) view).J;
                if (invokerImpl != null) {
                    PopupHelper popupHelper = ((PopupInvoker) invokerImpl).host.popup;
                    if (popupHelper != null) {
                        menuPopup = popupHelper.getPopup();
                    }
                }
                return menuPopup;
            default:
                PopupHelper popupHelper2 = ((MenuItemHolder) view).presenter.popupHelper;
                return popupHelper2 != null ? popupHelper2.getPopup() : menuPopup;
        }
    }

    /**
     * Kind 0 returns true only when a performer exists, accepts the view's item and getProvider
     * yields a visible popup; kind 1 always collapses the presenter and reports true.
     */
    @Override
    public final boolean invokeItem() {
        byte b = this.kind;
        View view = this.view;
        switch (b) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                ItemPerformer performer = actionMenuItemView.H;
                boolean z = false;
                if (performer != null && performer.canPerform(actionMenuItemView.i)) {
                    ItemProvider provider = getProvider();
                    if (provider != null && provider.isVisible()) {
                        z = true;
                    }
                    return z;
                }
                return false;
            default:
                ((MenuItemHolder) view).presenter.collapse();
                return true;
        }
    }

    /**
     * Kind 1 expands only when no descriptor is active and returns whether it did, so a second
     * call while one is active returns false; kind 0 uses the superclass behaviour.
     */
    @Override
    public boolean toggleMenu() {
        byte b = this.kind;
        View view = this.view;
        switch (b) {
            case 1:
                MenuItemHolder menuItemHolder = (MenuItemHolder) view;
                boolean z = false;
                if (menuItemHolder.presenter.activeDescriptor == null) {
                    menuItemHolder.presenter.expand();
                    z = true;
                }
                return z;
            default:
                return super.toggleMenu();
        }
    }

    public ActionMenuItemController(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.kind = (byte) 0;
        this.view = actionMenuItemView;
    }
}
