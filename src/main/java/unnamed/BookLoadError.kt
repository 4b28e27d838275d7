/*
 * LoadOutcome recording which book failed to load and the Throwable behind it, with equality over
 * both fields.
 */
package unnamed

class BookLoadError(val bookId: String?, val cause: Throwable?) : LoadOutcome {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookLoadError) return false
        if (this.bookId != other.bookId) return false
        if (this.cause != other.cause) return false
        return true
    }
    override fun hashCode(): Int {
        // A null bookId or cause hashes as 0, keeping hashCode consistent with equals.
        var result = this.bookId.hashCode()
        result = (31 * result) + cause.hashCode()
        return result
    }
    override fun toString(): String {
        return "Error(bookId=" + this.bookId + ", cause=" + this.cause + ")"
    }
}
