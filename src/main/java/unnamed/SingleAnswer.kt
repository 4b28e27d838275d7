/*
 * Survey answer for one point, where answerId may be null; toString labels it Single.
 */
package unnamed

data class SingleAnswer(
    override val pointId: Long,
    val answerId: Long?
) : SurveyAnswer() {
    override fun toString(): String = "Single(pointId=$pointId, answerId=$answerId)"
}
