/*
 * Holds quiz answers read from Firestore as a map from question-number strings to answer values,
 * and asList turns them into QuestionAnswer objects.
 */
package project.entity.intelligence_type

import androidx.annotation.Keep
import unnamed.QuestionAnswer
import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * The defaults give Firestore a no-argument constructor, and unknown document fields are ignored
 * when it deserializes.
 */
@IgnoreExtraProperties
@Keep
data class IntelligenceTypeQuestionAnswers(
    val answers: Map<String, Int> = emptyMap()
) {

    fun asList(): List<QuestionAnswer> {
        val array = ArrayList<QuestionAnswer>(answers.size)

        for (entry in answers.entries) {
            // A key that is not a number throws NumberFormatException, and list order follows the
            // map's iteration order.
            val answer = QuestionAnswer(entry.key.toInt(), entry.value)
            array.add(answer)
        }

        return array
    }

    companion object {

    }
}
