/*
 * Contract for picking one track out of a track group and reporting the format, index and reason
 * for the current choice. It also receives playback events such as speed changes, discontinuities
 * and rebuffers, and updates its choice through updateSelection.
 */
package unnamed;

import java.util.List;

public interface TrackSelector {
    /**
     * Unless overridden, this always answers false, so the current selection is never updated
     * through this path.
     */
    default boolean canUpdateSelection(long j, LoadChunk chunk, List list) {
        return false;
    }

    /**
     * Discontinuity and rebuffer notices are ignored unless an implementation overrides them.
     */
    default void onDiscontinuity() {}

    default void onRebuffer() {}

    void disable();

    void enable();

    int evaluateQueueSize(long j, List list);

    Format getFormat(int i);

    int getIndexInTrackGroup(int i);

    Format getSelectedFormat();

    TrackGroupInfo getTrackGroup();

    int getSelectedIndex();

    Object getSelectionData();

    boolean excludeTrack(int i, long j);

    boolean isExcluded(int i, long j);

    int length();

    int getSelectionReason();

    int getSelectedIndexInTrackGroup();

    void release();

    void setPlaying(boolean z);

    void setSpeed(float f);

    int indexOf(int i);

    /**
     * Takes three time values, the queued chunks and one cursor per track, which is where
     * implementations decide the new selection.
     */
    void updateSelection(long j, long j2, long j3, List list, LongCursor[] longCursorArr);
}
