/*
 * Immutable snapshot of a time, speed and duration copied from a builder and compared by value.
 * equals checks all three fields and the hash mixes the same three, so equal objects hash alike.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackParams {
    public final float speed;
    public final long durationUs;
    public final long timeUs;

    public PlaybackParams(PlaybackParamsBuilder builder) {
        this.timeUs = builder.timeUs;
        this.speed = builder.speed;
        this.durationUs = builder.durationUs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackParams)) {
            return false;
        }
        PlaybackParams playbackParams = (PlaybackParams) obj;
        // speed is compared with ==, so a NaN speed makes two distinct objects unequal.
        return this.timeUs == playbackParams.timeUs && this.speed == playbackParams.speed && this.durationUs == playbackParams.durationUs;
    }

    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.timeUs), Float.valueOf(this.speed), Long.valueOf(this.durationUs));
    }
}
