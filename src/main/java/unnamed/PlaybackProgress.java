/*
 * Holds observable playback state for an optional player: playing and loading flags, plus duration
 * and position in milliseconds. updatePlayback() copies the player's current duration and position
 * into those holders.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class PlaybackProgress {
    public final Player player;
    public final MutableState playing;
    public final ParcelableLongValue durationMs;
    public final ParcelableLongValue positionMs;
    public final MutableState loading;
    public final PlaybackListener listener;

    public PlaybackProgress(Player player) {
        this.player = player;
        // With no player, playing starts as false.
        this.playing = MiscUtils.createStateHolder(player != null ? player.isPlaying() : false);
        this.durationMs = new ParcelableLongValue(0L);
        this.positionMs = new ParcelableLongValue(0L);
        this.loading = MiscUtils.createStateHolder(Boolean.FALSE);
        this.listener = new PlaybackListener(this);
    }

    public final void updatePlayback() {
        Player player = this.player;
        // Stays 0 when there is no player, the duration is unknown, or it is negative; for
        // example, 125000 stays 125000 and -1 becomes 0.
        long durationValue = 0L;
        if (player != null) {
            long duration = player.getDuration();
            Long known = duration;
            // Long.MIN_VALUE + 1 marks an unknown duration
            if (duration == -9223372036854775807L) {
                known = null;
            }
            if (known != null) {
                long longValue = known;
                if (longValue >= 0L) {
                    durationValue = longValue;
                }
            }
        }
        this.durationMs.setLong(durationValue);
        // Read even when player is null, and the result is written unchanged.
        long position = SemanticsUtils.positionOf(player);
        this.positionMs.setLong(position);
    }
}
