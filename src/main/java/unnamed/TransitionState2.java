/*
 * Holds the state of one transition. Visibility, pressed, progress, scale and start time are
 * snapshot state, starting at true, false, 0, 1 and 0. Frame and offset bounds are plain longs
 * starting at -1. Two anchors are named from the given string.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class TransitionState2 {
    public final MutableStateValue visible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableStateValue pressed = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableFloatStateValue progress = new MutableFloatStateValue(0.0f);
    public final MutableLongStateValue startTime;
    public final MutableFloatStateValue scale = new MutableFloatStateValue(1.0f);
    /**
     * These plain fields are not snapshot state, so writing them does not trigger recomposition.
     */
    public long startFrame;
    public long endFrame;
    public long startOffset;
    public long endOffset;
    public final NamedAnchor sourceAnchor;
    public final NamedAnchor targetAnchor;

    public TransitionState2(String str) {
        this.startTime = new MutableLongStateValue(0L);
        // A name of "card" gives anchors named "card source" and "card target".
        this.sourceAnchor = new NamedAnchor(str.concat(" source"));
        this.targetAnchor = new NamedAnchor(str.concat(" target"));
        this.startFrame = -1L;
        this.endFrame = -1L;
        this.startOffset = -1L;
        this.endOffset = -1L;
    }
}
