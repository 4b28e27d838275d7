/*
 * Holds a list and a count taken from constructor arguments, with a presence mask deciding whether
 * each argument or a default is kept.
 */
package unnamed;

import java.util.List;

@alc
public final class ListPayload {
    public static final cgb Companion = new cgb();
    public final List items;
    public final int count;

    public ListPayload(int mask, int count, List list) {
        // Bits of the mask tell which fields were present
        this.items = (mask & 1) == 0 ? gc4.a : list;
        if ((mask & 2) == 0) {
            this.count = 0;
            return;
        }
        this.count = count;
    }

    public final List getItems() {
        return this.items;
    }
}
