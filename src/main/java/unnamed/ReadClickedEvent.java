/*
 * Destination identified only by bookId: equality and hash use that string alone, and toString
 * wraps the id between "ReadClicked(bookId=" and ")".
 */
package unnamed;

public final class ReadClickedEvent implements Destination {
    public final String bookId;

    public ReadClickedEvent(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            boolean matches;
            // A null bookId makes equals and hashCode throw NullPointerException, so callers must
            // supply one.
            if (obj instanceof ReadClickedEvent && this.bookId.equals(((ReadClickedEvent) obj).bookId)) {
                matches = true;
            } else {
                matches = false;
            }

            return matches;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.bookId.hashCode();
    }

    @Override
    public String toString() {
        return ArgumentValidator.surround("ReadClicked(bookId=", this.bookId, ")");
    }
}
