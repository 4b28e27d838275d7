/*
 * Pairs an Instant with a list and rejects a null Instant.
 */
package unnamed;

import java.util.ArrayList;
import kotlinx.datetime.Instant;

public final class ItemHolder2 {

    public final Instant owner;
    public final ArrayList items;

    public ItemHolder2(Instant owner, ArrayList items) {
        // items is stored as given and is not checked for null.
        owner.getClass();
        this.owner = owner;
        this.items = items;
    }

}
