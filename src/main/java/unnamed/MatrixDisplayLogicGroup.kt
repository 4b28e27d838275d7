/*
 * Parcelable, kotlinx-serializable rule holding a condition with its values and answer ids, joined
 * by answerIdOperator.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MatrixDisplayLogicGroup(
  val condition: ConditionType,
  val value: List<Long>,
  val answerId: List<Long>,
  val answerIdOperator: AnswerIdOperator,
) : Parcelable
