/*
 * Carries a book id as a navigation destination whose identity is that id alone. Two instances are
 * equal exactly when their bookId strings are equal. hashCode is the id's hash, and toString
 * prints HighlightReadClicked(bookId=…).
 */
package unnamed;

public final class HighlightReadClicked implements Destination {
    public final String bookId;

    /**
     * bookId must not be null, because equals and hashCode call methods on it.
     */
    public HighlightReadClicked(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HighlightReadClicked) && this.bookId.equals(((HighlightReadClicked) obj).bookId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.bookId.hashCode();
    }

    @Override
    public final String toString() {
        return ArgumentValidator.join("HighlightReadClicked(bookId=", this.bookId, ")");
    }
}
