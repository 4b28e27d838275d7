/*
 * Shows a yes/no question card. The init block inflates the question layout into this view and
 * fills the question text and questionId from the view's styled attributes. It then styles itself
 * as a vertical card with 16dp padding. Taps on the two buttons go to the most recently set
 * OnAnswerListener, as false for the no button and true for the yes button.
 */
package feature.onboarding_journey.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.miretra.books.R

import unnamed.Dimens
import unnamed.Drawables
import unnamed.OnAnswerListener

class AdditionalQuestionView
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : LinearLayout(context, attrs) {
        // These are resolved on first access, so the lookups only find their children after the
        // inflate call in init has added the layout.
        private val btnNo: View by lazy { findViewById<View>(R.id.btn_no) }
        private val btnYes: View by lazy { findViewById<View>(R.id.btn_yes) }
        private val tvQuestion: TextView by lazy { findViewById<TextView>(R.id.tv_question) }

        private var onAnswerListener: OnAnswerListener? = null
        var questionId: String = ""

        init {
            inflate(context, R.layout.item_additional_question, this)
            context.obtainStyledAttributes(attrs, R.styleable.AdditionalQuestionView, 0, 0).apply {
                tvQuestion.text = getText(0)
                questionId = getText(1).toString()
                recycle()
            }
            background = Drawables.getDrawable(context, R.drawable.bg_additional_question)
            orientation = VERTICAL
            setPadding(Dimens.dpToPx(16), Dimens.dpToPx(16), Dimens.dpToPx(16), Dimens.dpToPx(16))

            // Until setOnAnswerListener is called, the listener is null and taps on either button
            // are dropped.
            btnNo.setOnClickListener { onAnswerListener?.onChoose(false) }
            btnYes.setOnClickListener { onAnswerListener?.onChoose(true) }
        }

        fun setOnAnswerListener(onAnswerListener: OnAnswerListener) {
            this.onAnswerListener = onAnswerListener
        }
    }
