/*
 * Value holder for an id and its text, with equality and hash both based on the two fields.
 */
package unnamed

class Title2(override val id: String, val text: String) : Identifiable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Title2) return false
        if (id != other.id) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Combining both fields with factor 31 keeps the hash consistent with equals, which
        // compares the same two fields.
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "Title(id=$id, text=$text)"
    }

}
