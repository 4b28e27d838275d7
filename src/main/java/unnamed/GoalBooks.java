/*
 * A block holding one styled text. Equality, hash and string form are all derived from that text
 * alone, so two instances with equal text are equal and hash alike.
 */
package unnamed;

public final class GoalBooks implements Block {
    public final StyledText text;

    public GoalBooks(StyledText text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check comes first, so an instance equals itself without comparing text.
        if (this != other) {
            if (other instanceof GoalBooks) {
                GoalBooks goalBooks = (GoalBooks) other;
                if (this.text.equals(goalBooks.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "GoalBooks(text=" + this.text + ')';
    }
}
