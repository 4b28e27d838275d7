/*
 * Compose's Top, Start and Center arrangements as static fields, under several names each. Each
 * name holds the one instance read from Arrangement.INSTANCE when the class loads. A pass-through
 * lets Java code walk a node's descendants.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNodeKt;

import kotlin.jvm.functions.Function1;

/** Compose's arrangements under the names lowered layouts give them. */
public final class Arrangements {
    /**
     * Every vertical name below points to this same object, so comparing any two of them by
     * identity gives true.
     */
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical TOP = top;
    public static final Arrangement.Vertical Top = top;
    public static final Arrangement.Vertical TopArrangement = top;
    public static final Arrangement.Vertical topArrangement = top;
    public static final Arrangement.Vertical verticalDefault = top;
    public static final Arrangement.Vertical columnTop = top;
    public static final Arrangement.Vertical columnArrangement = top;
    /**
     * rowStart and StartArrangement share this instance, as centerArrangement shares center.
     */
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal rowStart = start;
    public static final Arrangement.Horizontal StartArrangement = start;
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical centerArrangement = center;

    private Arrangements() {
    }

    /** Visits the node's descendants of its kind (TraversableNode.traverseDescendants). */
    public static void traverseDescendants(TraversableNode node, Function1<Object, ?> visitor) {
        // The raw cast drops the wildcard type, so Kotlin's generic traverseDescendants accepts
        // the visitor.
        TraversableNodeKt.traverseDescendants(node, (Function1) visitor);
    }
}
