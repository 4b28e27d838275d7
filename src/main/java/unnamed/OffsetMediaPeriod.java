/*
 * Wraps a playback period so it runs on a timeline shifted by offsetUs: each position passed
 * inward has the offset subtracted, and each position returned has it added back. Callbacks from
 * the wrapped period are re-raised with this wrapper as their source. Sample streams are wrapped
 * the same way in selectTracks. prepare must run before any callback arrives, because it stores
 * the listener those callbacks use.
 */
package unnamed;

public final class OffsetMediaPeriod implements PlaybackPeriod, PeriodCallback {
    /**
     * Set by prepare; onPrepared and onContinueLoadingRequested dereference it, so they fail with
     * NullPointerException if it was never set.
     */
    public PeriodCallback callback;
    public final PlaybackPeriod mediaPeriod;
    public final long offsetUs;

    public OffsetMediaPeriod(PlaybackPeriod period, long offset) {
        this.mediaPeriod = period;
        this.offsetUs = offset;
    }

    /**
     * The period argument is ignored and this wrapper is reported instead, so the listener sees
     * the shifted period.
     */
    @Override
    public final void onPrepared(PlaybackPeriod period) {
        PeriodCallback periodCallback = this.callback;
        periodCallback.getClass();
        periodCallback.onPrepared(this);
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    /**
     * Example with an offset of 2000000: a request at 5000000 reaches the wrapped period as
     * 3000000, and its answer of 3000000 comes back as 5000000.
     */
    @Override
    public final long selectTracks(TrackChoice[] selections, boolean[] retainFlags, SampleSource[] streams, boolean[] resetFlags, long positionUs) {
        // Unwrap the offset streams before handing them to the wrapped period.
        SampleSource[] childStreams = new SampleSource[streams.length];
        int i = 0;
        int i2 = 0;
        while (true) {
            int length = streams.length;
            if (i2 >= length) {
                break;
            }
            // Every non-null entry must be an OffsetSampleStream, or this cast throws.
            OffsetSampleStream offsetStream = (OffsetSampleStream) streams[i2];
            childStreams[i2] = offsetStream != null ? offsetStream.sampleStream : null;
            i2++;
        }
        PlaybackPeriod period = this.mediaPeriod;
        long offset = this.offsetUs;
        long result = period.selectTracks(selections, retainFlags, childStreams, resetFlags, positionUs - offset) + offset;
        while (true) {
            int length2 = streams.length;
            if (i >= length2) {
                break;
            }
            // Rewraps the child's output: a slot the child emptied stays null, an existing wrapper
            // around the same child is kept, and a new or replaced child gets a fresh wrapper with
            // the same offset.
            SampleSource childStream = childStreams[i];
            if (childStream == null) {
                streams[i] = null;
            } else {
                SampleSource stream = streams[i];
                if (stream == null || ((OffsetSampleStream) stream).sampleStream != childStream) {
                    streams[i] = new OffsetSampleStream(childStream, offset);
                }
            }
            i++;
        }
        return result;
    }

    @Override
    public final void maybeThrowPrepareError() {
        String tag = ExecutorUtils.TAG;
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Long.MIN_VALUE is a sentinel and is returned unchanged, because adding the offset would
        // turn it into an ordinary position.
        long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
        if (nextLoadPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + nextLoadPositionUs;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings) {
        long offset = this.offsetUs;
        return this.mediaPeriod.getAdjustedSeekPositionUs(positionUs - offset, seekSettings) + offset;
    }

    @Override
    public final void maybeThrowLoadError() {
        this.mediaPeriod.maybeThrowLoadError();
    }

    @Override
    public final long seekToUs(long positionUs) {
        long offset = this.offsetUs;
        return this.mediaPeriod.seekToUs(positionUs - offset) + offset;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs - this.offsetUs);
    }

    @Override
    public final long readDiscontinuity() {
        // The sentinel -9223372036854775807 also passes through unshifted, for the same reason.
        long discontinuityUs = this.mediaPeriod.readDiscontinuity();
        if (discontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return this.offsetUs + discontinuityUs;
    }

    @Override
    public final void prepare(PeriodCallback periodCallback, long positionUs) {
        this.callback = periodCallback;
        // Registers this wrapper rather than the caller's callback, so preparation events come
        // back through onPrepared and are relayed with the wrapper as their source.
        this.mediaPeriod.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public final void onContinueLoadingRequested(PlaybackClock playbackClock) {
        PlaybackPeriod period = (PlaybackPeriod) playbackClock;
        LoaderCallback loaderCallback = this.callback;
        loaderCallback.getClass();
        loaderCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final TrackGroupSet getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(LoadRequestInfo loadRequestInfo) {
        // The request is rebuilt with only speed, last rebuffer time and a shifted position copied
        // over; no other fields of the incoming request are carried across.
        LoadRequestInfoBuilder builder = new LoadRequestInfoBuilder(0);
        long positionUs = loadRequestInfo.playbackPositionUs;
        builder.playbackSpeed = loadRequestInfo.playbackSpeed;
        builder.lastRebufferRealtimeMs = loadRequestInfo.lastRebufferRealtimeMs;
        builder.playbackPositionUs = positionUs - this.offsetUs;
        return this.mediaPeriod.continueLoading(new LoadRequestInfo(builder));
    }

    @Override
    public final long getBufferedPositionUs() {
        // Same sentinel handling as getNextLoadPositionUs.
        long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        if (bufferedPositionUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + bufferedPositionUs;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.mediaPeriod.discardBuffer(positionUs - this.offsetUs);
    }
}
