/*
 * Splits an upstream byte stream into plain data and interleaved metadata blocks. read passes data
 * bytes through until limit bytes have gone by, then consumes one length byte and its block, and
 * starts counting again. Each non-empty block is written as one sample to the output's sink. open
 * and close throw, so callers must only read.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class LimitedDataSource implements DataSource4 {

    public final TrackState output;
    public final DataSource4 upstream;
    public final int limit;
    public final byte[] singleByte;
    /**
     * The number of data bytes left before the next length byte. It starts at limit, so the stream
     * must open with data.
     */
    public int remaining;

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final void addTransferListener(TransferListener transferlistener) {
        this.upstream.addTransferListener(transferlistener);
    }

    @Override
    public final int read(byte[] array, int n, int n2) {

        int ex = this.remaining;

        if(ex == 0) {

            if(this.upstream.read(this.singleByte, 0, 1) == -1) {

                return -1;

            }

            // A single length byte (in units of 16 bytes) precedes each metadata block.
            byte sizeHi = this.singleByte[ 0 ];

            // The byte is made unsigned before scaling: 0x02 gives 32 bytes, and 0xFF gives 4080.
            int i2 = sizeHi & 255;

            i2 <<= 4;

            if(i2 != 0) {

                byte[] sampleData = new byte[ i2 ];

                int bytesRead = 0;

                int bytesRemaining = i2;

                // Reading loops because upstream may return fewer bytes than asked. Reaching the
                // end partway through a block ends the stream.
                while(bytesRemaining > 0) {

                    int ret = this.upstream.read(sampleData, bytesRead, bytesRemaining);

                    if(ret == -1) {

                        return -1;

                    }

                    bytesRead += ret;

                    bytesRemaining -= ret;

                }

                // Trailing zero bytes are padding.
                int sampleLength;

                for (sampleLength = i2; sampleLength > 0 && sampleData[ sampleLength - 1 ] == 0; --sampleLength) {

                }

                if(sampleLength > 0) {

                    ParsableByteArray sample = new ParsableByteArray(sampleData, sampleLength);

                    TrackState trackState = this.output;

                    long sampleTimeUs;

                    // The first sample uses lastTimeUs. Later samples use the buffered position,
                    // but never less than lastTimeUs, so timestamps do not go back.
                    if(!trackState.started) {

                        sampleTimeUs = trackState.lastTimeUs;

                    } else {

                        long bufferedPositionUs = trackState.timestampSource.getBufferedPositionUs(true);

                        sampleTimeUs = Math.max(bufferedPositionUs, trackState.lastTimeUs);

                    }

                    int sampleSize = sample.getLimit();

                    ExtractOutput trackOutput = trackState.sink;

                    trackOutput.writeBytes(sampleSize, sample);

                    trackOutput.writeSample(sampleTimeUs, 1, sampleSize, 0, null);

                    trackState.started = true;

                }

            }

            // Whether or not a block was present, the next limit bytes are data again.
            ex = this.limit;

            this.remaining = ex;

        }

        // A read never crosses into the next length byte. With limit 16000 and 100 data bytes
        // left, a request for 4096 gets at most 100.
        ex = this.upstream.read(array, n, Math.min(ex, n2));

        if(ex != -1) {

            this.remaining -= ex;

        }

        return ex;

    }

    public LimitedDataSource(DataSource4 upstream, int limit, TrackState output) {

        // A limit of 0 would leave no room for data between length bytes, so it is refused.
        SharedHelpers.checkArgumentFlag(limit > 0);

        this.upstream = upstream;

        this.limit = limit;

        this.output = output;

        this.singleByte = new byte[ 1 ];

        this.remaining = limit;

    }

}
