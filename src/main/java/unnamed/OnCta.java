/*
 * Value object for a call-to-action that carries a single showNextBook flag. Equality, hash code
 * and text form are all derived from that flag alone, so any two instances with the same flag
 * compare equal and hash alike.
 */
package unnamed;

public final class OnCta implements Provider2 {
    public final boolean showNextBook;

    public OnCta(boolean showNextBook) {
        this.showNextBook = showNextBook;
    }

    public final boolean getShowNextBook() {
        return this.showNextBook;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCta)) {
            return false;
        }
        OnCta onCta = (OnCta) obj;
        if (this.showNextBook == onCta.showNextBook) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showNextBook);
    }

    @Override
    public final String toString() {
        return "OnCta(showNextBook=" + this.showNextBook + ")";
    }
}
