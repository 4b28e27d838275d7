/*
 * Display logic for a multiple-choice point whose groups combine under one operator; parcelable
 * and serializable.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MultipleChoiceDisplayLogic(
    val pointId: Long,
    val answerType: AnswerType,
    val groupOperator: AnswerIdOperator,
    val groups: List<MultipleChoiceLogicGroup>
) : DisplayLogic(), Parcelable
