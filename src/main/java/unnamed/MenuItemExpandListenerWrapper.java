/*
 * Forwards menu item expand and collapse callbacks to a delegate listener after converting the
 * item through itemMapper. The delegate therefore always sees the mapped item, and its boolean
 * result goes back to the framework unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    /**
     * Applied once per callback, before delegation, to the item the framework supplied.
     */
    public final ItemMapper itemMapper;
    public final MenuItem.OnActionExpandListener delegate;

    public MenuItemExpandListenerWrapper(ItemMapper itemMapper, MenuItem.OnActionExpandListener delegate) {
        this.itemMapper = itemMapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem mappedItem = this.itemMapper.map(item);
        return this.delegate.onMenuItemActionCollapse(mappedItem);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem mappedItem = this.itemMapper.map(item);
        return this.delegate.onMenuItemActionExpand(mappedItem);
    }
}
