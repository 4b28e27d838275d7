/*
 * A single dispose handle type whose byte kind selects how its target is cleaned up, so one class
 * serves several unrelated owners.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class DisposableAction2 implements DisposableHandle {
    public final byte kind;
    public final Object target;

    public DisposableAction2(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        // 0 clears ScopeHolder.current, 1 deactivates and drops a pending ViewUpdate, 2 unlinks an
        // ObserverNode, 3 cancels, and any other value calls release. target must have the type
        // its kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ScopeHolder) this.target).current = null;
                return;
            case 1:
                TrackedController controller = (TrackedController) this.target;
                ViewUpdate viewUpdate = controller.pendingUpdate;
                if (viewUpdate != null) {
                    viewUpdate.active = false;
                }
                controller.pendingUpdate = null;
                return;
            case 2:
                // The node is marked disposed, its count zeroed and it is removed from its
                // registry before the chained next node is released and unlinked.
                ObserverNode node = (ObserverNode) this.target;
                node.disposed = true;
                node.count = 0;
                node.registry.observers.remove(node);
                ObserverNode next = node.next;
                if (next != null) {
                    next.release();
                }
                node.next = null;
                return;
            case 3:
                ((CancelHandle) this.target).cancel();
                return;
            default:
                ((ReleasableResource) this.target).release();
                return;
        }
    }
}
