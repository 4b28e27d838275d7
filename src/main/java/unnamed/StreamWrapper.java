/*
 * Per-track sample stream view onto a ProgressivePeriod, covering reading, skipping, readiness and
 * error checks for one index in the owner's sampleQueues. While the period has a pending reset,
 * every data method returns early.
 */
package unnamed;

import java.io.IOException;

public final class StreamWrapper implements MediaSampleStream {
    public final ProgressivePeriod owner;
    public final int track;
    public final boolean passthrough;

    public StreamWrapper(ProgressivePeriod progressivePeriod, int i, boolean z) {
        this.owner = progressivePeriod;
        this.track = i;
        this.passthrough = z;
    }

    @Override
    public final boolean isReady() {
        ProgressivePeriod period = this.owner;
        // The stream is ready only when no reset is pending and the track's queue reports ready,
        // given whether loading has finished.
        return !period.isPendingReset() && period.sampleQueues[this.track].isReady(period.loadingFinished);
    }

    @Override
    public final void maybeThrowError() {
        try {
            ProgressivePeriod period = this.owner;
            TrackQueue trackQueue = period.sampleQueues[this.track];
            DrmSessionHandle drmSession = trackQueue.drmSession;
            // Errors are checked in a fixed order: a DRM session in state 1 throws its own error
            // first, then the loader's fatal error, then the current task's error once it passes
            // the retry threshold.
            if (drmSession != null && drmSession.getState() == 1) {
                throw trackQueue.drmSession.getError();
            }
            TaskLoader loader = period.loader;
            int minRetryCount = period.retryPolicy.getMinRetryCount(period.dataType);
            IOException fatalError = (IOException) loader.fatalError;
            if (fatalError != null) {
                throw fatalError;
            }
            LoadingTask task = (LoadingTask) loader.currentTask;
            if (task != null) {
                // A policy result of Integer.MIN_VALUE means the task's defaultMinRetryCount
                // applies. For example, with a default of 3, the task error is thrown only when
                // errorCount reaches 4.
                if (minRetryCount == Integer.MIN_VALUE) {
                    minRetryCount = task.defaultMinRetryCount;
                }
                IOException currentError = task.currentError;
                if (currentError != null && task.errorCount > minRetryCount) {
                    throw currentError;
                }
            }
        } catch (Throwable error) {
            // Caught throwables, checked ones included, are rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final int readData(FormatSink formatSink, SampleBuffer sampleBuffer, int i) {
        ProgressivePeriod period = this.owner;
        if (period.isPendingReset()) {
            // While a reset is pending, the method returns -3, the same code the queue read can
            // return. That code triggers a deferred retry further down.
            return -3;
        }
        int track = this.track;
        // The downstream format is checked before every read or skip so that a format change is
        // reported before samples from the track.
        period.maybeNotifyDownstreamFormat(track);
        int result = period.sampleQueues[track].read(formatSink, sampleBuffer, i, period.loadingFinished);
        if (result == -3) {
            period.maybeStartDeferredRetry(track);
        }
        return result;
    }

    @Override
    public final int skipData(long j) {
        ProgressivePeriod period = this.owner;
        if (period.isPendingReset()) {
            return 0;
        }
        int track = this.track;
        period.maybeNotifyDownstreamFormat(track);
        TrackQueue trackQueue = period.sampleQueues[track];
        int skipCount = trackQueue.getSkipCount(j, period.loadingFinished);
        trackQueue.skip(skipCount);
        // A skip of zero samples, like a -3 read result, starts the deferred retry for this track.
        if (skipCount != 0) {
            return skipCount;
        }
        period.maybeStartDeferredRetry(track);
        return skipCount;
    }

    @Override
    public final int getFlags() {
        // The method reports flag value 4 for a passthrough stream and 0 otherwise.
        return this.passthrough ? 4 : 0;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
