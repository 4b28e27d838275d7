/*
 * Iterates a list of us5 segments and reports each segment's start and end shifted by a fixed
 * offset. The cursor begins before the first segment, so next must return true before getStart or
 * getEnd is read.
 */
package unnamed;

import java.util.List;

public final class OffsetCursor implements SegmentCursor {

    public final long offset;
    public final List segments;
    public final long lastIndex;
    /**
     * -1 means the cursor sits before the first segment.
     */
    public long position = -1L;

    public OffsetCursor(long dataOffset, List<us5> allSegments) {
        this.offset = dataOffset;
        // An empty list gives lastIndex -1, so the first call to next returns false.
        this.lastIndex = (long) (allSegments.size() - 1);
        this.segments = allSegments;
    }

    @Override
    public final long getStart() {
        long current = this.position;
        // Reading before the first next, or after next has moved past the last segment, throws
        // NoSuchElementException.
        if (current < 0 || current > this.lastIndex) {
            ExceptionHelper.throwNoSuchElementEmpty();
            return 0L;
        }
        us5 segment = (us5) this.segments.get((int) current);
        long segmentStart = segment.start;
        long result = segmentStart + this.offset;
        return result;
    }

    @Override
    public final long getEnd() {
        long current = this.position;
        if (current < 0 || current > this.lastIndex) {
            ExceptionHelper.throwNoSuchElementEmpty();
            return 0L;
        }
        us5 segment = (us5) this.segments.get((int) current);
        // With offset 100 and a segment at start 20 with length 5, getStart returns 120 and getEnd
        // returns 125.
        long end = segment.start + segment.length;
        long result = end + this.offset;
        return result;
    }

    @Override
    public final boolean next() {
        long newPosition = this.position + 1;
        this.position = newPosition;
        boolean hasNext = newPosition <= this.lastIndex;
        return hasNext;
    }
}
