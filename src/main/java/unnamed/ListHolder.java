/*
 * Wraps a list as an ItemSource; getClass rejects null with NullPointerException.
 */
package unnamed;

import java.util.List;

public final class ListHolder implements ItemSource {
    public final List items;

    public ListHolder(List list) {
        list.getClass();
        this.items = list;
    }
}
