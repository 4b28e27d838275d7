/*
 * Implements ListIterator by index over a backing List. cursor is the gap between previousIndex
 * and nextIndex, and lastRet is the index of the element that set and remove act on.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ListCursor implements ListIterator, CollectionMarker {
    public final List list;
    public int cursor;
    private int lastRet = -1;

    public ListCursor(int i, List list) {
        this.list = list;
        this.cursor = i;
    }

    public final void add(Object obj) {
        // The new element goes in at the cursor and the cursor steps past it, so a following
        // next() returns the element that was already at that index.
        this.list.add(this.cursor, obj);
        this.cursor++;
    }

    public final boolean hasNext() {
        return this.cursor < this.list.size();
    }

    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    public final Object next() {
        int i = this.cursor;
        this.cursor = i + 1;
        this.lastRet = i;
        return this.list.get(i);
    }

    public final int nextIndex() {
        return this.cursor;
    }

    public final Object previous() {
        int i = this.cursor - 1;
        this.cursor = i;
        this.lastRet = i;
        return this.list.get(i);
    }

    public final int previousIndex() {
        return this.cursor - 1;
    }
    /**
     * Deletes the element last returned by next() or previous(), keeping the cursor in place.
     */
    public final void remove() {
        int i = this.lastRet;
        // After next(), the removed element lay before the cursor. For example, next() moves the
        // cursor from 2 to 3 with lastRet 2; removing index 2 shifts later elements left, so the
        // cursor drops back to 2.
        if (i < this.cursor) {
            this.cursor--;
        }
        this.list.remove(i);
    }

    /**
     * Replaces the element last returned by next() or previous().
     */
    public final void set(Object obj) {
        this.list.set(this.lastRet, obj);
    }

}
