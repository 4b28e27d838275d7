/*
 * Iterates an ArrayStore in one of three ways chosen by kind: 1 yields entries of the keys array,
 * 0 yields a new IndexedElement for each position, and any other value yields entries of the
 * values array. Every step first checks that the store's modCount still matches the count captured
 * at construction. It then moves index past the returned slot, records that slot in lastIndex and
 * calls initNext before returning. Asking past length goes to CollectionErrors.throwNoSuchElement.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator extends IteratorBase implements Iterator, IteratorMarker {
    public final byte kind;

    public ArrayIterator(ArrayStore store, byte kind) {
        super(0);
        this.kind = kind;
        store.getClass();
        this.store = store;
        // -1 means no element has been returned yet.
        this.lastIndex = -1;
        // Snapshot compared on every step so that changes made to the store during iteration are
        // detected.
        this.expectedModCount = store.modCount;
        initNext();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 1:
                checkForComodification();
                int elemIdx = this.index;
                ArrayStore collection = (ArrayStore) this.store;
                if (elemIdx < collection.length) {
                    this.index = elemIdx + 1;
                    this.lastIndex = elemIdx;
                    Object rawElem = collection.keys[elemIdx];
                    initNext();
                    return rawElem;
                }
                CollectionErrors.throwNoSuchElement();
                return null;
            default:
                checkForComodification();
                elemIdx = this.index;
                collection = (ArrayStore) this.store;
                if (elemIdx < collection.length) {
                    this.index = elemIdx + 1;
                    this.lastIndex = elemIdx;
                    Object[] arr = collection.values;
                    // Fails fast with NullPointerException if the store has no values array.
                    arr.getClass();
                    rawElem = arr[this.lastIndex];
                    initNext();
                    return rawElem;
                }
                CollectionErrors.throwNoSuchElement();
                return null;
            case 0:
                checkForComodification();
                elemIdx = this.index;
                collection = (ArrayStore) this.store;
                if (elemIdx < collection.length) {
                    this.index = elemIdx + 1;
                    this.lastIndex = elemIdx;
                    // Built from the store and position, so each step produces a fresh element
                    // object.
                    IndexedElement element = new IndexedElement(collection, elemIdx);
                    initNext();
                    return element;
                }
                CollectionErrors.throwNoSuchElement();
                return null;
        }
    }
}
