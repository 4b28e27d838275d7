/*
 * Wraps an upstream sample reader so that its reads respect the clip bounds held by the parent
 * ClippingPeriod. Every call first checks the parent's pending discontinuity and then forwards
 * upstream. readData rewrites encoder delay and padding on format results, and it replaces samples
 * at or past parent.endUs with a buffer flagged 4. After that cut, endReached makes every later
 * read return that same result without touching upstream.
 */
package unnamed;

public final class TrimmingSampleStream implements SampleReader {
    /**
     * Latched when readData cuts the stream at the clip end and never cleared in this class.
     */
    public boolean endReached;
    public final ClippingPeriod parent;
    public final SampleReader upstream;
    public final boolean trimmed;

    public TrimmingSampleStream(ClippingPeriod parent, SampleReader upstream, boolean trimmed) {
        this.parent = parent;
        this.upstream = upstream;
        this.trimmed = trimmed;
    }

    @Override
    public final boolean isReady() {
        return !this.parent.isPendingDiscontinuity() && this.upstream.isReady();
    }

    @Override
    public final int flags() {
        int flags = this.upstream.flags();
        if (this.parent.endUs != Long.MIN_VALUE) {
            flags |= 1;
        }
        // With trimmed set, bit 2 is cleared and bit 4 set. For example, upstream flags 3 with an
        // end bound become 3 | 1 = 3, then (3 & -3) | 4 = 5.
        return this.trimmed ? (flags & (-3)) | 4 : flags;
    }

    @Override
    public final void maybeThrowError() {
        this.upstream.maybeThrowError();
    }

    @Override
    public final int skipData(long positionUs) {
        // While the parent has a pending discontinuity, nothing is skipped and -3 is returned,
        // matching readData.
        return this.parent.isPendingDiscontinuity() ? -3 : this.upstream.skipData(positionUs);
    }

    @Override
    public final int readData(FormatSlot formatSlot, SampleBuffer buffer, int readFlags) {
        ClippingPeriod parent = this.parent;
        if (parent.isPendingDiscontinuity()) {
            return -3;
        }
        if (this.endReached) {
            buffer.flags = 4;
            return -4;
        }
        // The buffered position is sampled before the upstream read, so the end check below uses
        // the value from before this read.
        long bufferedPositionUs = parent.getBufferedPositionUs();
        int result = this.upstream.readData(formatSlot, buffer, readFlags);
        // Once upstream yields any result other than -3, parent.pendingDiscontinuityUs is reset to
        // the sentinel.
        if (parent.pendingDiscontinuityUs != -9223372036854775807L && result != -3) {
            parent.pendingDiscontinuityUs = -9223372036854775807L;
        }
        if (result == -5) {
            MediaFormat format = (MediaFormat) formatSlot.format;
            format.getClass();
            int encoderPadding = format.encoderPadding;
            int encoderDelay = format.encoderDelay;
            // Encoder delay is dropped when the clip starts after 0, and padding is dropped when
            // an end bound exists. For example, delay 1024 and padding 500 with startUs 2000 and
            // no end give delay 0 and padding 500. A format with both values zero passes through
            // unchanged.
            if (encoderDelay != 0 || encoderPadding != 0) {
                long startUs = parent.startUs;
                if (startUs != 0) {
                    encoderDelay = 0;
                }
                long endUs = parent.endUs;
                if (endUs != Long.MIN_VALUE) {
                    encoderPadding = 0;
                }
                MediaFormatBuilder builder = format.buildUpon();
                builder.encoderDelay = encoderDelay;
                builder.encoderPadding = encoderPadding;
                formatSlot.format = new MediaFormat(builder);
            }
            return -5;
        }
        long clipEndUs = parent.endUs;
        if (clipEndUs != Long.MIN_VALUE) {
            // The stream ends when a read sample reaches the bound, or when nothing was read, the
            // buffered position is Long.MIN_VALUE and the buffer is not waiting for keys. In that
            // case the buffer is cleared and flagged instead of returning upstream's result.
            if ((result == -4 && buffer.timeUs >= clipEndUs) || (result == -3 && bufferedPositionUs == Long.MIN_VALUE && !buffer.waitingForKeys)) {
                buffer.clear();
                buffer.flags = 4;
                this.endReached = true;
                return -4;
            }
        }
        return result;
    }
}
