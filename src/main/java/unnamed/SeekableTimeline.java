/*
 * A seek map that always reports itself seekable. It maps a requested time to a byte position
 * through the time mapper and SeekPositions.compute, using the stored data start, size, first
 * frame and frame count.
 */
package unnamed;

public final class SeekableTimeline implements SeekMapBase {
   public final TimelineMapper mapper;
   public final long durationUs;
   public final long dataStart;
   public final long dataSize;
   public final long firstFrame;
   public final long frameCount;

   public SeekableTimeline(
         TimelineMapper mapper,
         long durationUs,
         long dataStart,
         long dataSize,
         long firstFrame,
         long frameCount
   ) {
      this.mapper = mapper;
      this.durationUs = durationUs;
      this.dataStart = dataStart;
      this.dataSize = dataSize;
      this.firstFrame = firstFrame;
      this.frameCount = frameCount;
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final SeekPoints getSeekPoints(long timeUs) {
      long mappedTime = this.mapper.mapTime(timeUs);
      long firstFrame = this.firstFrame;
      long frameCount = this.frameCount;
      long position = SeekPositions.compute(mappedTime, 0L, this.dataStart, this.dataSize, firstFrame, frameCount);
      SeekPoint point = new SeekPoint(timeUs, position);
      // The point keeps the requested, unmapped time, and the same point serves as both the before
      // and the after candidate, so no choice between two neighbours is offered.
      return new SeekPoints(point, point);
   }
}
