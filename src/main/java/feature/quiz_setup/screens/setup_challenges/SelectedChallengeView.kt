/*
 * A vertical, centred slot that shows one of two states. With no challenge, it shows position text
 * taken from a styled attribute. With a challenge, it shows that challenge's logo and title.
 * setChallenge switches between the two states, and a null argument goes back to the position
 * text.
 */
package feature.quiz_setup.screens.setup_challenges

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.miretra.books.R

import unnamed.QuizChallenge

class SelectedChallengeView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val tvPosition: TextView by lazy { findViewById<TextView>(R.id.tv_position) }
    private val ivLogo: ImageView by lazy { findViewById<ImageView>(R.id.iv_logo) }
    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tv_title) }

    init {
        inflate(context, R.layout.layout_select_challenge, this)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // Reads the SelectedChallengeView styleable. The attribute at index 0 gives the text shown
        // while no challenge is set.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.SelectedChallengeView,
            0,
            0
        )

        tvPosition.text = a.getText(0)
        // The TypedArray is recycled only after its text has been read into tvPosition.
        a.recycle()
    }

    fun setChallenge(quizChallenge: QuizChallenge?) {
        if (quizChallenge != null) {
            // INVISIBLE, not GONE, keeps the position view's space in the layout, so the slot
            // keeps its size in both states.
            tvPosition.visibility = View.INVISIBLE
            ivLogo.apply {
                setImageResource(quizChallenge.logoRes)
                visibility = View.VISIBLE
            }
            tvTitle.apply {
                text = quizChallenge.title
                visibility = View.VISIBLE
            }
            // Returns early so the reset steps below only run for null.
            return
        }

        tvPosition.visibility = View.VISIBLE
        ivLogo.visibility = View.INVISIBLE
        tvTitle.apply {
            visibility = View.INVISIBLE
            // Clearing the text means a title from an earlier challenge is not kept in the hidden
            // view.
            text = null
        }
    }
}
