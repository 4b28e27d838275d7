package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * An audio track that plays in the test's clock, for the playback tests (`@Config(shadows = ...)`):
 * while it plays, its head moves at the track's sample rate as the main looper's clock advances,
 * and it takes no more than its buffer holds. Robolectric's own track counts everything written as
 * played at once, so a player would run through its audio as fast as its thread and the machine
 * let it, and what it plays at a given moment would depend on the machine's load.
 */
@Implements(AudioTrack.class)
public class PacedAudioTrack extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    private long writtenFrames;
    // The head in thousandths of a frame, so that short steps of the clock lose nothing.
    private long headMilliFrames;
    private long updatedAtMs = SystemClock.uptimeMillis();
    private boolean playing;

    private long head() {
        long now = SystemClock.uptimeMillis();
        if (playing) {
            headMilliFrames = Math.min(writtenFrames * 1000, headMilliFrames + (now - updatedAtMs) * track.getSampleRate());
        }
        updatedAtMs = now;
        return headMilliFrames / 1000;
    }

    private int frameSize() {
        int encoding = track.getAudioFormat();
        int bytes = encoding == AudioFormat.ENCODING_PCM_8BIT ? 1
                : encoding == AudioFormat.ENCODING_PCM_24BIT_PACKED ? 3
                : encoding == AudioFormat.ENCODING_PCM_FLOAT || encoding == AudioFormat.ENCODING_PCM_32BIT ? 4 : 2;
        return bytes * track.getChannelCount();
    }

    /** How many of [size] bytes fit in the buffer now. */
    private int room(int size) {
        long free = (track.getBufferSizeInFrames() - (writtenFrames - head())) * frameSize();
        return (int) Math.max(0, Math.min(size, free));
    }

    private int written(int bytes) {
        if (bytes > 0) writtenFrames += bytes / frameSize();
        return bytes;
    }

    @Implementation
    @Override
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        int room = room(size);
        return room == 0 ? 0 : written(super.native_write_byte(data, offset, room, format, blocking));
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        int room = room(size);
        return room == 0 ? 0 : written(super.native_write_native_bytes(data, position, room, format, blocking));
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(Object data, int position, int size, int format, boolean blocking) {
        int room = room(size);
        return room == 0 ? 0 : written(super.native_write_native_bytes(data, position, room, format, blocking));
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) head();
    }

    @Implementation
    @Override
    protected void play() {
        head();
        super.play();
        playing = true;
    }

    @Implementation
    protected void native_pause() {
        head();
        playing = false;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        head();
        writtenFrames = 0;
        headMilliFrames = 0;
    }
}
