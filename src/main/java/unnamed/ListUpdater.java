/*
 * Replaces the items in the store: prepare runs first, then ListStore.setItems gets the store,
 * cast to ListStore, and the new list.
 */
package unnamed;

import java.util.ArrayList;

public final class ListUpdater extends BaseAdapter {
    public final void updateList(ArrayList arrayList) {
        prepare();
        ListStore.setItems((ListStore) this.store, arrayList);
    }

    public ListUpdater(StoreBase storeBase) {
        super(storeBase);
    }
}
