/*
 * Defers a NodeLinker call on two node references until invoke runs it; kind chooses the call, and
 * invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredNodeLink implements Function0 {
    public final byte kind;
    public final NodeRef first;
    public final NodeRef second;
    public final NodeLinker owner;

    /**
     * Both constructors store the same four fields; they differ only in parameter order.
     */
    public DeferredNodeLink(NodeRef first, NodeRef second, NodeLinker owner, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    public DeferredNodeLink(NodeRef first, NodeLinker owner, NodeRef second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.owner = owner;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final NodeRef second = this.second;
        final NodeLinker owner = this.owner;
        final NodeRef first = this.first;

        // Kinds 1 and 2 call refresh; 0, 3 and any other value call update, so an unknown kind
        // behaves like 0. The arguments always go in the order first, second, owner.
        switch (kind) {
            case 0:
                NodeLinker.update(first, second, owner);
                break;
            case 1:
            case 2:
                NodeLinker.refresh(first, second, owner);
                break;
            case 3:
            default:
                NodeLinker.update(first, second, owner);
                break;
        }
        return Unit.INSTANCE;
    }
}
