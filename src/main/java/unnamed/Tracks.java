/*
 * Holds a list of track groups copied from the given source, answers whether any track of a given
 * type is selected, and compares instances by their group lists. The static block builds the
 * shared EMPTY instance and the FIELD_TRACK_GROUPS key.
 */
package unnamed;

public final class Tracks {
    public final MutableListWrapper groups;

    public Tracks(MediaControlAction groups) {
        this.groups = MutableListWrapper.copyOf(groups);
    }

    /**
     * Walks the groups in order and returns true at the first group whose type matches and that
     * has a selected track; for example a type-2 group with selected {false, true} makes
     * isTypeSelected(2) true, while no groups or no selection give false.
     */
    public final boolean isTypeSelected(int trackType) {
        int index = 0;
        while (index < this.groups.size()) {
            TrackGroupInfo group = (TrackGroupInfo)this.groups.get(index);
            boolean[] selected = group.selected;
            int length = selected.length;
            // Only the first selected track of a group decides the match
            for (int track = 0; track < length; track++) {
                boolean isSelected = selected[track];
                if (isSelected) {
                    if (group.trackGroup.type == trackType) {
                        return true;
                    }

                    break;
                }
            }

            index = index + 1;
        }

        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The exact class test treats only Tracks instances as equal candidates, and equality then
        // rests entirely on the copied group lists.
        if (other == null || other.getClass() != Tracks.class) {
            return false;
        }

        Tracks tracks = (Tracks)other;

        return this.groups.equals(tracks.groups);
    }

    public int hashCode() {
        return this.groups.hashCode();
    }

    static {
        ListCursor emptyCursor = MutableListWrapper.EMPTY_CURSOR;

        // EMPTY is built from MediaControlAction.EMPTY.
        Tracks empty = new Tracks(MediaControlAction.EMPTY);
        EMPTY = empty;

        String tag = BitConstants.TAG;
        // Integer.toString(0, 36) gives "0".
        FIELD_TRACK_GROUPS = Integer.toString(0, 36);
    }

    public final static String FIELD_TRACK_GROUPS;

    public final static Tracks EMPTY;
}
