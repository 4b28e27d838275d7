/*
 * Value event carrying the list position of a clicked daily microlearning; equality and hashing
 * depend on that position alone.
 */
package unnamed;

/**
 * Event that fires when user clicks on a daily microlearning
 */
public final class DailyMicrolearningClickedEvent implements Event {

    /**
     * Position of the clicked microlearning in the daily list
     */
    public final int position;

    public DailyMicrolearningClickedEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }

    /**
     * Any two events with the same position are equal, whichever object reference is passed, which
     * matches hashCode being derived only from position.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DailyMicrolearningClickedEvent)) {
            return false;
        }
        DailyMicrolearningClickedEvent other = (DailyMicrolearningClickedEvent) o;
        return position == other.position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(position);
    }

    @Override
    public final String toString() {
        // The text is assembled by Texts.join from the prefix, the position and a closing
        // parenthesis.
        return Texts.join("DailyMicrolearningClicked(position=", position, ")");
    }
}
