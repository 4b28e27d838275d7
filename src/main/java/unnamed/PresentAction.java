/*
 * Deferred presentation call. On invoke it looks up the child of the stored node at the entry's
 * current index and passes it to the owner, together with the entry and all stored layer
 * parameters.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresentAction implements Function0 {
    public final LayerOwner owner;
    public final LayerNode node;
    public final LayerEntry entry;
    public final long position;
    public final LayerStyle style;
    public final int flags;
    public final boolean enabled;
    public final float scale;
    public final boolean clip;

    public PresentAction(LayerOwner owner, LayerNode node, LayerEntry entry, long position, LayerStyle style, int flags, boolean enabled, float scale, boolean clip) {
        this.owner = owner;
        this.node = node;
        this.entry = entry;
        this.position = position;
        this.style = style;
        this.flags = flags;
        this.enabled = enabled;
        this.scale = scale;
        this.clip = clip;
    }

    public final Object invoke() {
        // The index is read at invoke time, not at construction, so the child matches the node's
        // children when the action runs.
        int i = this.entry.getIndex();
        LayerNode child = LayerNodes.childAt(this.node, i);
        this.owner.present(child, this.entry, this.position, this.style, this.flags, this.enabled, this.scale, this.clip);
        return Unit.INSTANCE;
    }
}
