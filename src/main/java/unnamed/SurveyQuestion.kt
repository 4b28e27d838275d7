/*
 * Survey question entry that is parcelable and serializable, with isEnabled and style read from
 * its settings. merge builds a new question from a translation. Content and description are
 * combined with orFallback, answers are matched to translated answers by id, and settings are
 * merged. id, maxPath and answerType are copied unchanged.
 */
package unnamed

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SurveyQuestion(
    override val id: Long,
    override val content: String?,
    override val description: String?,
    override val maxPath: Int,
    override val answerType: String,
    val answers: List<ParcelableTimestampedFlags>,
    val settings: SurveyPointSettings,
) : BookmarkEntry {

    override val isEnabled: Boolean
        get() = settings.enabled

    override val style: PointStyle
        get() = settings.style

    override fun merge(other: Translation): BookmarkEntry {
        // Any Translation that is not a SurveyPointTranslation makes this cast throw
        // ClassCastException.
        val tr = other as SurveyPointTranslation
        val translatedAnswers = tr.answers

        return SurveyQuestion(
            id = id,
            content = tr.content.orFallback(content),
            description = tr.description.orFallback(description),
            maxPath = maxPath,
            answerType = answerType,
            // answers are left untouched when the translation carries none
            answers = if (translatedAnswers != null) {
                // An answer with no translated entry of the same id passes null into orFallback
                // together with its own content.
                answers.map { answer ->
                    val name = translatedAnswers.find { it.id == answer.id }?.content

                    answer.copy(content = name.orFallback(answer.content))
                }
            } else {
                answers
            },
            settings = settings.merge(tr.settings)
        )
    }

    override fun toString(): String =
        "SurveyQuestionSurveyPoint(id=$id, content=$content, description=$description, maxPath=$maxPath, " +
            "answerType=$answerType, answers=$answers, settings=$settings)"

}
