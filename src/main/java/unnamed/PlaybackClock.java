package unnamed;

/**
 * Contract for a playback clock: current and total time, readiness, seeking, and handling of
 * playback events.
 */
public interface PlaybackClock {
    long getCurrentTime();

    long getTotalTime();

    boolean handleEvent(PlaybackEvent event);

    boolean isReady();

    void setCurrentTime(long time);
}
