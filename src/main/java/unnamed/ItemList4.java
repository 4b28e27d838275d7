/*
 * Serializable holder of one list; bit 1 of mask keeps the given list, otherwise the field gc4.a
 * is stored.
 */
package unnamed;

import java.util.List;

@SerializeWith
public final class ItemList4 {
    public static final ItemList4Companion Companion = new ItemList4Companion();
    public final List items;

    public ItemList4(int mask, List items) {
        if ((mask & 1) == 0) {
            this.items = gc4.a;
        } else {
            this.items = items;
        }

    }

    public final List getItems() {
        return this.items;
    }
}
