/*
 * Mutable record of a chunk's size, timing, format, track samples, two sample buffers, key-frame
 * state and flags, with no behavior of its own.
 */
package unnamed;

public final class ChunkState {

    public int width;
    public int height;
    public long startTime;
    public long endTime;
    public long duration;
    public long offset;
    public TrackFormat format;
    public boolean finished;
    public TrackSample[] tracks;
    public int trackCount;
    public SampleBuffer primaryBuffer;
    public SampleBuffer secondaryBuffer;
    public boolean keyFrame;
    public int flags;
}
