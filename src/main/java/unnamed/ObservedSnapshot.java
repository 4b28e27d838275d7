/*
 * Snapshot tied to a parent and carrying an observer. Construction registers it with the parent
 * through onChildCreated, and complete undoes that registration once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObservedSnapshot extends StateSnapshot {
    public final Function1 observer;
    public final StateSnapshot parent;

    public ObservedSnapshot(long id, InvalidIdSet invalid, Function1 observer, StateSnapshot parent) {
        super(id, invalid);
        this.observer = observer;
        this.parent = parent;
        parent.onChildCreated();
    }

    @Override
    public void complete() {
        StateSnapshot parent = this.parent;
        // disposed makes a second complete do nothing. The snapshot's own id is released only when
        // it differs from the parent's; the parent is then notified, and the locked release runs
        // under the registry lock.
        if (!disposed) {
            if (id != parent.getId()) {
                release();
            }

            parent.onChildDisposed();
            disposed = true;
            synchronized (SnapshotRegistry.lock) {
                this.releaseLocked();
            }
        }
    }

    @Override
    public StateSnapshot withObserver(Function1 observer) {
        // The copy keeps the id, invalid set and parent but registers with the parent again, so it
        // needs its own complete.
        return new ObservedSnapshot(this.id, this.invalid, SnapshotRegistry.mergeObservers(observer, this.observer, true), this.parent);
    }

    @Override
    public final Function1 getObserver() {
        return this.observer;
    }

    @Override
    public boolean isPersistent() {
        return true;
    }
}
