/*
 * Serves one in-memory sample from the owning SingleSampleSource as a stream. A state byte moves
 * from 0 (format not yet read) to 1 (format read) to 2 (end of stream). Every read or skip first
 * makes sure one format event has gone to the owner's event dispatcher.
 */
package unnamed;

public final class SampleStreamWrapper implements SampleStream {
    public boolean formatSent;
    public final SingleSampleSource owner;
    public byte state;

    public SampleStreamWrapper(SingleSampleSource owner) {
        this.owner = owner;
        this.state = 0;
    }

    /**
     * The formatSent flag lets the format event reach the dispatcher at most once per wrapper,
     * however many reads or skips call this method.
     */
    public final void sendFormatOnce() {
        SingleSampleSource parentOwner = this.owner;
        TrackFormat format = parentOwner.format;
        if (!formatSent) {
            MediaEventDispatcher eventHandler = parentOwner.eventDispatcher;
            int trackType = MimeTypeUtil.trackTypeOf(format.sampleMimeType);
            long mediaTimeMs = ExecutorUtils.toMillis(0L);
            LoadData event = new LoadData(1, trackType, format, 0, null, mediaTimeMs, -9223372036854775807L);
            eventHandler.dispatch(new TaskDispatcher(eventHandler, event, (byte)1));
            this.formatSent = true;
        }
    }

    @Override
    public final boolean isReady() {
        return this.owner.loadingFinished;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int skipData(long position) {
        sendFormatOnce();
        // A positive position skips the only sample once and reports one item skipped. Afterwards,
        // or for a position of 0 or less, nothing is skipped.
        if (position <= 0 || state == 2) {
            return 0;
        } else {
            state = 2;
            return 1;
        }
    }

    // Returns -3 when nothing was read, -4 when a buffer was read and -5 when the format was read.
    @Override
    public final int readData(SessionHolder3 sh, ReadResult readResult, int flags) {
        sendFormatOnce();
        SingleSampleSource owner = this.owner;
        boolean finished = owner.loadingFinished;
        // A load that finished without sample data ends the stream at once.
        if (finished && owner.sampleData == null) {
            this.state = 2;
        }
        if (state == 2) {
            readResult.addFlag(4);
            return -4;
        } else if ((flags & 2) != 0 || state == 0) {
            TrackFormat format = owner.format;
            sh.format = format;
            this.state = 1;
            return -5;
        } else if (!finished) {
            return -3;
        } else {
            owner.sampleData.getClass();
            readResult.addFlag(1);
            readResult.timeUs = (long)0;
            if ((flags & 4) == 0) {
                readResult.ensureCapacity(owner.sampleSize);
                readResult.data.put(owner.sampleData, 0, owner.sampleSize);
            }

            // With flag bit 1 the state stays at 1, so the same sample can be read again. Example:
            // flags 0 after loading copies sampleSize bytes and returns -4, and the next read
            // reports end of stream.
            if ((flags & 1) == 0) {
                this.state = 2;
            }

            return -4;
        }
    }
}
