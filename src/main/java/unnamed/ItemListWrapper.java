/*
 * Holds a list of items as a UI model.
 */
package unnamed;

import java.util.List;

public final class ItemListWrapper implements UiModel {
    public final List items;

    public ItemListWrapper(List items) {
        // Rejects a null list right away with a NullPointerException.
        items.getClass();
        this.items = items;
    }
}
