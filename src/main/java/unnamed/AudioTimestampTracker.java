/*
 * Tracks timing state for one AudioTrack. The constructor wraps the track in a TimestampHolder,
 * caches its sample rate and the given clock, then calls setState(0) so every counter starts from
 * its reset values. setState stores the state byte and picks intervalMicros for that state. Only
 * state 0 also clears the frame offset, last position and timing fields.
 */
package unnamed;

import android.media.AudioTrack;

import androidx.media3.common.util.Clock;

public final class AudioTimestampTracker {
    public final int sampleRate;
    public long lastTimeNanos;
    public long lastUpdateNanos;
    public byte state;
    public final TimestampHolder timestamp;
    public final Clock clock;
    public long framesOffset;
    public long lastPosition;
    public int intervalMicros;

    public AudioTimestampTracker(AudioTrack audioTrack, Clock clock) {
        this.timestamp = new TimestampHolder(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.clock = clock;
        setState(0);
    }

    public final void setState(int warmup) {
        this.state = (byte) warmup;
        switch (warmup) {
            case 0:
                this.framesOffset = 0;
                this.lastPosition = -1;
                // lastTimeNanos is reset to a sentinel one above Long.MIN_VALUE.
                this.lastTimeNanos = -9223372036854775807L;
                // System.nanoTime() divided by 1000 yields microseconds, so this field holds a
                // microsecond value despite its name.
                this.lastUpdateNanos = System.nanoTime() / 1000;
                intervalMicros = 10000;
                return;
            case 1:
                intervalMicros = 10000;
                return;
            case 2:
                intervalMicros = 10000000;
                return;
            case 3:
                intervalMicros = 10000000;
                return;
            case 4:
                intervalMicros = 500000;
                return;
            default:
                StateChecks.fail();
        }
    }
}
