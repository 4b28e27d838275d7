package unnamed;

import java.util.Arrays;

public final class TrackGroupSelection {
    // Keys written in base 36.
    public static final String FIELD_GROUP;
    public static final String FIELD_TRACKS_SELECTED;
    public static final String FIELD_SUPPORTED;
    public static final String FIELD_OVERRIDDEN;

    /** The number of tracks in the {@link TrackGroup}. */
    public final int length;

    /** The {@link TrackGroup} for this selection. */
    public final TrackGroup trackGroup;

    /**
     * Whether multiple tracks are permitted. Only true if {@link #length} is greater than 1.
     */
    public final boolean allowMultipleTracks;

    /** The level of support of each track. */
    public final int[] supported;

    /** Whether each track is selected. */
    public final boolean[] selected;

    /**
     * @param trackGroup The {@link TrackGroup}.
     * @param allowMultipleTracks Whether multiple selected tracks are permitted.
     * @param supported The level of support of each track.
     * @param selected Whether each track is selected.
     */
    public TrackGroupSelection(
            TrackGroup trackGroup, boolean allowMultipleTracks, int[] supported, boolean[] selected) {
        this.length = trackGroup.length;
        SharedHelpers.checkArgumentFlag(this.length == supported.length && this.length == selected.length);
        this.trackGroup = trackGroup;
        this.allowMultipleTracks = allowMultipleTracks && this.length > 1;
        this.supported = supported.clone();
        this.selected = selected.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TrackGroupSelection other = (TrackGroupSelection) o;
        return allowMultipleTracks == other.allowMultipleTracks
                && trackGroup.equals(other.trackGroup)
                && Arrays.equals(supported, other.supported)
                && Arrays.equals(selected, other.selected);
    }

    @Override
    public int hashCode() {
        int result = trackGroup.hashCode();
        result = 31 * result + (allowMultipleTracks ? 1 : 0);
        result = 31 * result + Arrays.hashCode(supported);
        result = 31 * result + Arrays.hashCode(selected);
        return result;
    }

    static {
        FIELD_GROUP = Integer.toString(0, 36);
        FIELD_TRACKS_SELECTED = Integer.toString(1, 36);
        FIELD_SUPPORTED = Integer.toString(3, 36);
        FIELD_OVERRIDDEN = Integer.toString(4, 36);
    }
}
