/*
 * Pairs a track group with a list of track indices that must lie inside the group, and compares
 * both by value.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TrackIndices {
    public static final String FIELD_TRACK_GROUP;
    public static final String FIELD_TRACKS;
    public final TrackGroupInfo trackGroup;
    public final EmptyOptions tracks;

    static {
        String deviceInfo = ExecutorUtils.DEVICE_INFO;
        // The field keys are the radix-36 renderings of 0 and 1, which are "0" and "1".
        FIELD_TRACK_GROUP = Integer.toString(0, Character.MAX_RADIX);
        FIELD_TRACKS = Integer.toString(1, Character.MAX_RADIX);
    }

    public TrackIndices(TrackGroupInfo group, List list) {
        // An empty list passes. Otherwise every index must fall in [0, group.length), so with
        // length 3 the list [0, 2] passes and [3] throws.
        if (!list.isEmpty() && (((Integer) Collections.min(list)).intValue() < 0 || ((Integer) Collections.max(list)).intValue() >= group.length)) {
            throw new IndexOutOfBoundsException();
        }
        this.trackGroup = group;
        this.tracks = EmptyOptions.copyOf(list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || TrackIndices.class != obj.getClass()) {
            return false;
        } else {
            TrackIndices other = (TrackIndices) obj;
            return this.trackGroup.equals(other.trackGroup) && this.tracks.equals(other.tracks);
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, which keeps hash codes consistent
        // with equality.
        return this.tracks.hashCode() * 31 + this.trackGroup.hashCode();
    }
}
