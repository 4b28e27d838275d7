/*
 * Each method hands its arguments to Media3's Util or to the Handler or Bundle it is given,
 * reordering them where the signature here differs; nothing keeps state, and the private
 * constructor stops instances.
 */
package unnamed;

import java.io.Closeable;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;

import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** Media3's Util helpers and a few Android ones, as the code here calls them. */
public final class ExecutorUtils {
    public static final String DEVICE_INFO = Util.DEVICE_DEBUG_INFO;

    private ExecutorUtils() {
    }

    /**
     * usToMs and toMillis make the same call, which divides by 1000 and drops the remainder, e.g.
     * 2500 µs gives 2 ms.
     */
    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static long toMillis(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /**
     * Rounds the quotient up for positive operands, e.g. 7 and 2 give 4.
     */
    public static int ceilDivide(int numerator, int denominator) {
        return Util.ceilDivide(numerator, denominator);
    }

    public static long ceilDivide(long numerator, long denominator) {
        return Util.ceilDivide(numerator, denominator);
    }

    public static Point getDisplaySize(Context context) {
        return Util.getCurrentDisplayModeSize(context);
    }

    /** The CRC-32 of bytes[start, end), starting from initialValue. */
    public static int crc32(int start, byte[] bytes, int end, int initialValue) {
        // The arguments are reordered here: Util.crc32 takes bytes first, then start.
        return Util.crc32(bytes, start, end, initialValue);
    }

    /**
     * sampleRate comes first here, while Util takes frameCount first; e.g. 44100 frames at 44100
     * Hz gives 1,000,000 µs.
     */
    public static long durationUsForFrames(int sampleRate, long frameCount) {
        return Util.sampleCountToDurationUs(frameCount, sampleRate);
    }

    public static ListenableFuture chain(ListenableFuture future, AsyncFunction transform) {
        return Util.transformFutureAsync(future, transform);
    }

    /**
     * As with Handler.post, false means the runnable was not queued.
     */
    public static boolean post(Handler handler, Runnable runnable) {
        return handler.post(runnable);
    }

    /** Runs now when on the handler's thread, else posts; false when the handler's looper has quit. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }

    public static void closeQuietly(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    /**
     * A shallow copy: the Bundle is new, but the values inside it are shared with the original.
     */
    public static Bundle copyOrNull(Bundle bundle) {
        return bundle == null ? null : new Bundle(bundle);
    }
}
