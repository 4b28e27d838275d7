/*
 * Holds one part with its duration, id, url and optional question and answers.
 */
package unnamed

data class Part(
    val duration: Int,
    val id: String,
    val url: String,
    val question: String?,
    val answers: List<String>?
) {
    /**
     * Computed once at construction, this is true only when answers is non-null and has at least
     * one item. It is not a constructor property, so it is left out of equals.
     */
    val hasAnswers = !answers.isNullOrEmpty()

    /**
     * Hashes the same five fields that the generated equals compares, which keeps the two
     * consistent.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + duration.hashCode()
        result = result * 31 + (question?.hashCode() ?: 0)
        result = result * 31 + (answers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Part(id=$id, url=$url, duration=$duration, question=$question, answers=$answers)"
}
