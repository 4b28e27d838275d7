/*
 * Holds an optional response; equality and hash code depend only on it, and a null response hashes
 * to 0.
 */
package unnamed

class ReadResult(val response: RequestHolder2?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ReadResult) {
            if (this.response == other.response) return true
        }
        return false
    }

    override fun hashCode(): Int = response?.hashCode() ?: 0

    override fun toString(): String {
        // The request field is always printed as null.
        return "ReadResult(request=${null}, response=$response)"
    }
}
