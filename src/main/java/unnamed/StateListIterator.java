/*
 * Read-only list iterator over a StateList whose position lives in a caller-supplied MutableInt,
 * so any holder of that cursor sees each move. The cursor is the index of the last element
 * returned by next, starting below zero. Every modifying operation throws IllegalStateException.
 */
package unnamed;

import java.util.ListIterator;

public final class StateListIterator implements ListIterator, Marker {
    public final MutableInt cursor;
    public final StateList list;

    public StateListIterator(MutableInt cursor, StateList list) {
        this.cursor = cursor;
        this.list = list;
    }

    @Override
    public final void add(Object obj) {
        throw new IllegalStateException("Cannot modify a state list through an iterator");
    }

    @Override
    public final boolean hasNext() {
        // With size 2 and cursor -1, hasNext holds until next has returned index 1.
        return cursor.value < list.size - 1;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor.value >= 0;
    }

    /**
     * The index is checked against the size before the cursor is updated, so a failed check leaves
     * the position unchanged.
     */
    @Override
    public final Object next() {
        MutableInt holder = cursor;
        int index = holder.value + 1;
        StateList list = this.list;
        Internals.checkIndex(index, list.size);
        holder.value = index;
        return list.get(index);
    }

    @Override
    public final int nextIndex() {
        return cursor.value + 1;
    }

    @Override
    public final Object previous() {
        // previous returns the element at the cursor and then steps back, the mirror of next,
        // which steps first.
        MutableInt holder = cursor;
        int index = holder.value;
        StateList list = this.list;
        Internals.checkIndex(index, list.size);
        holder.value = index - 1;
        return list.get(index);
    }

    @Override
    public final int previousIndex() {
        return cursor.value;
    }

    @Override
    public final void remove() {
        throw new IllegalStateException("Cannot modify a state list through an iterator");
    }

    @Override
    public final void set(Object obj) {
        throw new IllegalStateException("Cannot modify a state list through an iterator");
    }
}
