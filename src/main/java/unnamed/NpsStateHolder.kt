/*
 * Holds the answer to an NPS survey question: a selected score and a free-text comment, restored
 * from a Bundle in init and written back by saveState under "SAVED_STATE". items reports a single
 * record with the score as text, value and number once a score is chosen, plus the comment when
 * allowed. uiState combines the settings' required and comment flags with the current score and
 * comment to decide whether the step may proceed.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

class NpsStateHolder(
    override val source: NpsQuestion,
    val cursor: SurveyCursor,
    bundle: Bundle?,
) : UiStateHolder {
    override val id = source.id
    var owner: QuestionCallback? = null
    var navListener: NavListener? = null

    var state: NpsAnswer? = null
    var query = ""

    init {
        bundle?.let {
            val savedNpsState =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        "SAVED_STATE",
                        NpsSavedState::class.java,
                    )
                } else {
                    it.getParcelable<Parcelable>("SAVED_STATE")?.let { it as? NpsSavedState }
                }
            savedNpsState?.let {
                state = it.answer
                query = it.comment
            }
        }
    }

    override fun setNavListener(listener: NavListener) {
        navListener = listener
    }

    override fun setCallback(callback: QuestionCallback) {
        owner = callback
    }

    override fun saveState(): Bundle =
        bundleOf(
            "SAVED_STATE" to NpsSavedState(state, query),
        )

    override val items: List<AnswerRecord>
        get() {
            // No score yet means no answer record at all.
            val currentState = state ?: return emptyList()
            val npsRating = currentState.score
            // The comment is kept only if it is not blank and the question has comments; either
            // failing gives null.
            val commentInput =
                query
                    .takeIf { it.isNotBlank() }
                    .takeIf { source.settings.hasComment }
            return listOf(
                AnswerRecord().apply {
                    answerValue = npsRating.toString()
                    answerText = npsRating.toString()
                    numericValue = npsRating.toLong()
                    comment = commentInput
                },
            )
        }

    override val uiState: StepUiState
        get() {
            val npsBehavior = source.settings
            val stateSelected = state != null
            val noCommentInput = query.isBlank()
            // An optional question counts as resolved without a score.
            val resolved =
                stateSelected ||
                    !npsBehavior.isRequired
            val commentEnabled = npsBehavior.hasComment && stateSelected
            // A comment is required only when isCommentRequired is true and the comment field is
            // active.
            val commentRequired = commentEnabled && npsBehavior.isCommentRequired == true
            // Blocks only when a required comment is blank; e.g. comments required, score 7 and
            // query " " gives false.
            val allResolved = resolved && !(noCommentInput && commentRequired)
            // The second flag is true only for a required question whose comment field is
            // inactive, because comments are off or no score is chosen.
            return StepUiState(allResolved, npsBehavior.isRequired && !commentEnabled)
        }

    override val type = QuestionType.NPS
}
