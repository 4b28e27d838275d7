/*
 * Holds one reply for a session with its suggestion strings and a blurred flag; equals stays the
 * data-class default over all four fields.
 */
package unnamed

data class AIChatReply(
    val sessionId: String,
    val reply: String,
    val suggestions: List<String>,
    val blurred: Boolean
) {
    // blurred comes before suggestions in both hashCode and toString
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + reply.hashCode()
        result = 31 * result + blurred.hashCode()
        // Folding all four fields by 31 keeps equal replies hashing equally.
        return 31 * result + suggestions.hashCode()
    }

    override fun toString(): String =
        "AIChatReply(sessionId=$sessionId, reply=$reply, blurred=$blurred, suggestions=$suggestions)"
}
