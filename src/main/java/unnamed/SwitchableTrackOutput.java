/*
 * A TrackOutput that forwards sample data and metadata either to a SampleBuffer or to the wrapped
 * sink, chosen on each call by the bufferingEnabled flag through current. Formats go straight to
 * the sink, and sample offsets are ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchableTrackOutput implements TrackOutput {
    public final OutputSink primary;
    public final OutputSink fallback;
    public final SampleBuffer buffer;
    /**
     * Starts false, so every write goes to the sink until the flag is set; because it is atomic, a
     * switch made on another thread is seen by the next call.
     */
    public final AtomicBoolean bufferingEnabled = new AtomicBoolean(false);

    @Override // unnamed.TrackOutput
    public void setSampleOffset(long offsetUs) {
    }

    public SwitchableTrackOutput(OutputSink output) {
        this.primary = output;
        // Both fields hold the same sink passed to the constructor.
        this.fallback = output;
        this.buffer = new SampleBuffer();
    }

    @Override // unnamed.TrackOutput
    public void setFormat(Format format) {
        this.primary.setFormat(format);
    }

    @Override // unnamed.TrackOutput
    public void writeSampleMetadata(long presentationTimeUs, int size, int frameCount, int offset, CryptoData cryptoData) {
        current().writeSampleMetadata(presentationTimeUs, size, frameCount, offset, cryptoData);
    }

    @Override // unnamed.TrackOutput
    public void appendBytes(ByteReader data, int capacity, int allocationSizeHint) {
        current().appendBytes(data, capacity, allocationSizeHint);
    }

    @Override // unnamed.TrackOutput
    public int readFromStream(BaseSource readPosition, int length, boolean allowEndOfStream) {
        return current().readFromStream(readPosition, length, allowEndOfStream);
    }

    @Override // unnamed.TrackOutput
    public void appendBuffered(int length, ByteReader parsableByteArray) {
        current().appendBuffered(length, parsableByteArray);
    }

    @Override // unnamed.TrackOutput
    public int readFromInput(BaseSource baseSource, int length, boolean allowEndOfInput) {
        return current().readFromInput(baseSource, length, allowEndOfInput);
    }

    public final TrackOutput current() {
        // The flag is read on every call, so writes made after a toggle go to the other target.
        return this.bufferingEnabled.get() ? this.buffer : this.fallback;
    }
}
