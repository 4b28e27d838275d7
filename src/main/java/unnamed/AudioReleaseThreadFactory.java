/*
 * Creates each thread with the fixed name "ExoPlayer:AudioTrackReleaseThread" and leaves every
 * other thread setting unchanged.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class AudioReleaseThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
    }
}
