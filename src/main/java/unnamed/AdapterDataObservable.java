/*
 * Sends list-change events to every registered DataObserver. Each notify method walks the observer
 * list from the last index down to 0, so if an observer removes itself during its callback, the
 * entries still to be visited keep their indices. Any number of observers, including none, is
 * handled.
 */
package unnamed;

import android.database.Observable;

public final class AdapterDataObservable extends Observable<DataObserver> {
    /**
     * Reads mObservers, the list that android.database.Observable keeps for registered observers.
     */
    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void notifyOnChanged() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onChanged();
        }
    }

    /**
     * Both ints pass to each observer unchanged; DataObserver decides what they mean.
     */
    public final void notifyItemRangeChanged(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onRangeChanged(i, i2);
        }
    }

    /**
     * Same walk as the plain range change, but also hands each observer the extra object exactly
     * as received.
     */
    public final void notifyItemRangeChangedWithPayload(int i, int i2, Object obj) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onRangeChangedWithPayload(i, i2, obj);
        }
    }

    public final void notifyItemRangeInserted(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onRangeInserted(i, i2);
        }
    }

    public final void notifyItemRangeRemoved(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onRangeRemoved(i, i2);
        }
    }

    public final void notifyInvalidated() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onInvalidated();
        }
    }
}
