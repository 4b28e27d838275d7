/*
 * A callback for one parent id that keeps a list of pending child requests. d removes every
 * pending entry that matches this parent and the given string while holding the lock, then hands
 * the removed batch to the service in one yl4 task. h forwards a children-changed notice for the
 * given id, with its options bundle, to the service's handler. equals and hashCode use only
 * parentId, so two instances for the same parent count as equal in sets and maps.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Objects;

public final class ChildrenCallbacks implements sd8 {
    public final kc8 service;
    public final if8 parentId;
    public final Object lock = new Object();
    /**
     * Guarded by lock; d reads and removes from it only inside the synchronized block.
     */
    public final ArrayList pending = new ArrayList<>();

    public ChildrenCallbacks(kc8 service, if8 parentId) {
        this.service = service;
        this.parentId = parentId;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ChildrenCallbacks) && this.parentId.equals(((ChildrenCallbacks) obj).parentId));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.parentId);
    }

    @Override
    public final void d(int i, String str, int i2, zb8 params) {
        ArrayList arrayList = new ArrayList();
        synchronized (this.lock) {
            // Walks backwards so that removing by index does not shift entries that are not yet
            // visited.
            for (int index = this.pending.size() - 1; index >= 0; index--) {
                jc8 entry = (jc8) this.pending.get(index);
                if (this.parentId.equals(entry.b) && entry.c.equals(str)) {
                    arrayList.add(entry);
                    this.pending.remove(index);
                }
            }
            // If nothing matched, it returns without calling the service.
            if (arrayList.isEmpty()) {
                return;
            }
        }
        // The service call happens after the synchronized block exits, so lock is not held during
        // it.
        this.service.g(new yl4(this, arrayList, (byte) 17));
    }

    @Override
    public final void h(int i, String str, int i2, zb8 params) {
        // A null params or a null bundle falls back to Bundle.EMPTY.
        Bundle bundle = params != null ? params.a : null;
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        // A null id is reported through aw1.o, and nothing is posted.
        if (str == null) {
            aw1.o("parentId cannot be null in notifyChildrenChanged");
        } else if (bundle == null) {
            aw1.o("options cannot be null in notifyChildrenChanged");
        } else {
            b5c impl = this.service.a;
            ((kc8) impl.d).g.post(new h82(impl, this.parentId, str, bundle, (byte) 1));
        }
    }
}
