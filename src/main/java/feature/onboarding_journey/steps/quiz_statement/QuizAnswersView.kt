/*
 * A vertical list of five answer options that reports which option was clicked and shows which one
 * is chosen. Inflation fills the layout, then each option's handler passed to clicks calls
 * onAnswerClick with that option's one-based number. A click does not mark anything by itself: the
 * caller has to call selectAnswer to show the choice.
 */
package feature.onboarding_journey.steps.quiz_statement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.miretra.books.R

import unnamed.onClick as clicks

class QuizAnswersView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Gets the one-based number of the clicked option. While this is null, clicks do nothing.
     */
    var onAnswerClick: ((Int) -> Unit)? = null

    private val viewAnswer1: View by lazy { findViewById<View>(R.id.view_answer_1) }
    private val viewAnswer2: View by lazy { findViewById<View>(R.id.view_answer_2) }
    private val viewAnswer3: View by lazy { findViewById<View>(R.id.view_answer_3) }
    private val viewAnswer4: View by lazy { findViewById<View>(R.id.view_answer_4) }
    private val viewAnswer5: View by lazy { findViewById<View>(R.id.view_answer_5) }

    init {
        // Inflation has to run before the lazy views below are first read. Otherwise findViewById
        // finds no child and the non-null View properties fail.
        inflate(context, R.layout.layout_quiz_answers, this)

        orientation = VERTICAL
        viewAnswer1.clicks { onAnswerClick?.invoke(1) }
        viewAnswer2.clicks { onAnswerClick?.invoke(2) }
        viewAnswer3.clicks { onAnswerClick?.invoke(3) }
        viewAnswer4.clicks { onAnswerClick?.invoke(4) }
        viewAnswer5.clicks { onAnswerClick?.invoke(5) }
    }

    /**
     * @param answer one-based
     */
    fun selectAnswer(answer: Int) {
        // A value from 1 to 5 activates exactly that option. Any other value, such as 0, clears
        // all five.
        viewAnswer1.isActivated = answer == 1
        viewAnswer2.isActivated = answer == 2
        viewAnswer3.isActivated = answer == 3
        viewAnswer4.isActivated = answer == 4
        viewAnswer5.isActivated = answer == 5
    }
}
