package unnamed;

/**
 * Contract for a media queue with playback seeking, release and listener registration.
 */
public interface MediaQueue {

    Object dequeue();

    void flush();

    Object peek();

    void release();

    void seekTo(long playbackPosition);

    void setListener(MediaListener listener);
}
