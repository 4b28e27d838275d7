/*
 * Steps through a list of segments one at a time and gives each segment's start and end as
 * absolute offsets, by adding a base offset. The cursor starts before the first segment, so next
 * must return true before the offsets can be read. Reading outside the list reports through
 * CursorChecks and yields 0.
 */
package unnamed;

import java.util.List;

public final class SegmentCursor implements ChunkCursor {
    public final List segments;
    public final long baseOffset;

    public long index;
    public final long lastIndex;

    public SegmentCursor(long baseOffset, List segments) {
        // Fixed when the cursor is built. An empty list gives -1, so the first call to next
        // returns false.
        lastIndex = segments.size() - 1;
        index = -1L;
        this.baseOffset = baseOffset;
        this.segments = segments;
    }

    @Override
    public long getStartOffset() {
        if(index < 0L || index > lastIndex) {
            CursorChecks.reportOutOfBounds();
            return 0L;
        } else {
            var segment = (Segment) this.segments.get((int) this.index);
            return baseOffset + segment.startOffset;
        }
    }

    @Override
    public long getEndOffset() {
        if(index < 0L || index > lastIndex) {
            CursorChecks.reportOutOfBounds();
            return 0L;
        } else {
            Segment segment = (Segment)this.segments.get((int)this.index);

            // For example, base 100, segment start 20 and size 5 give an end offset of 125.
            return baseOffset + segment.startOffset + segment.size;
        }
    }

    @Override
    public boolean next() {
        // The index keeps growing after the last segment. Once next has returned false, every
        // offset read is out of range.
        ++this.index;
        return this.index <= this.lastIndex;
    }
}
