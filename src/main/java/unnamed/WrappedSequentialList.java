/*
 * Sequential-list view over a backing list. Size, emptiness and range removal go straight to the
 * backing list, while iteration goes through MappedListIterator together with the owner function.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class WrappedSequentialList extends AbstractSequentialList implements Serializable {
    public final List list;
    public final IdFunction owner;

    public WrappedSequentialList(IdFunction idFunction, List list) {
        list.getClass();
        this.list = list;
        this.owner = idFunction;
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new MappedListIterator(this, this.list.listIterator(i), (byte) 1);
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Clearing the subList view removes indices i inclusive to i2 exclusive from the backing
        // list in one operation.
        this.list.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
