/*
 * Packs successive samples into one buffer. append copies each sample's bytes after the previous
 * ones, keeps the first sample's time and flag, and records the latest sample's time. clear resets
 * the count that append's limits read.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FrameBuffer extends SampleBuffer {
    public int frameCount;

    public byte maxFrames;

    public long timestamp;

    public FrameBuffer(int i) {
        super(i);
    }

    @Override
    public final void clear() {
        super.clear();
        this.frameCount = 0;
    }

    public final boolean append(SampleBuffer sampleBuffer) {
        ByteBuffer byteBuffer;
        // A sample carrying any of these three flags is rejected by checkArgument before the
        // buffer changes.
        Preconditions.checkArgument(!sampleBuffer.hasFlag(1073741824));
        Preconditions.checkArgument(!sampleBuffer.hasFlag(268435456));
        Preconditions.checkArgument(!sampleBuffer.hasFlag(4));
        // Limits apply only once a frame is held, so the first sample is always taken whatever its
        // size. With maxFrames 3, a fourth append returns false.
        if (hasFrames()) {
            if (this.frameCount >= this.maxFrames) {
                return false;
            }
            ByteBuffer byteBuffer2 = sampleBuffer.data;
            if (!(byteBuffer2 == null || (byteBuffer = this.data) == null)) {
                // For example, 3071000 bytes already written plus a 2000-byte sample exceeds
                // 3072000, so that sample is refused.
                if (byteBuffer.position() + byteBuffer2.remaining() > 3072000) {
                    return false;
                }
            }
        }
        int i = this.frameCount + 1;
        this.frameCount = i;
        if (i == 1) {
            // Only the first frame sets timeUs and may set flags to exactly 1; timestamp tracks
            // the last frame.
            this.timeUs = sampleBuffer.timeUs;
            if (sampleBuffer.hasFlag(1)) {
                this.flags = 1;
            }
        }
        ByteBuffer byteBuffer3 = sampleBuffer.data;
        if (byteBuffer3 != null) {
            ensureCapacity(byteBuffer3.remaining());
            this.data.put(byteBuffer3);
        }
        this.timestamp = sampleBuffer.timeUs;
        return true;
    }

    public final boolean hasFrames() {
        return this.frameCount > 0;
    }
}
