/*
 * Wraps a list as an ItemsModel, rejecting null at construction.
 */
package unnamed;

import java.util.List;

public final class ListWrapper implements ItemsModel {

    public final List items;

    public ListWrapper(List list) {
        list.getClass();
        this.items = list;
    }

}
