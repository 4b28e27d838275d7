/*
 * Value type for an answer made of a type, an optional single id, an optional set of ids and an
 * optional text value. Equality, hashing and printing all go over these four fields.
 */
package unnamed

class TalsanoAnswer(val type: String, val answerId: Long?, val answerIds: Set<*>?, val value: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TalsanoAnswer) return false
        if (type != other.type) return false
        if (answerId != other.answerId) return false
        // Set equality ignores element order, so the ids {1, 2} and {2, 1} match.
        if (answerIds != other.answerIds) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (answerId?.hashCode() ?: 0)
        result = 31 * result + (answerIds?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed form labels answerId as "id" and answerIds as "ids".
     */
    override fun toString(): String =
        StringBuilders.appendAndClose(
            StringBuilder("TalsanoAnswer(type=").append(type).append(", id=").append(answerId).append(", ids=").append(answerIds).append(", value="),
            value,
            ')',
        )
}
