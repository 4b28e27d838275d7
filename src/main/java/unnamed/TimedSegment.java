/*
 * Immutable pairing of a MediaSegment with start and end times; ordering is unchecked.
 */
package unnamed;

public final class TimedSegment {
    public final MediaSegment segment;
    public final long startTime;
    public final long endTime;

    public TimedSegment(MediaSegment segment, long j, long j2) {
        this.segment = segment;
        this.startTime = j;
        this.endTime = j2;
    }
}
