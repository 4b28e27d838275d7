/*
 * Holds one current item and a mutable list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {

    public ItemModel3 item;

    public final ArrayList items = new ArrayList<>();
}
