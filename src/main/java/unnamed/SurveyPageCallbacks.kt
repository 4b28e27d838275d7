/*
 * Routes one callback value to a survey page view according to kind. Kind 0 records an answered
 * flag, kind 1 forwards a string answer, and every other kind reports whether an adapter position
 * holds a QuestionItem.
 */
package unnamed

import com.talsano.surveys.presentation.page.SurveyPageView

class SurveyPageCallbacks(val view: SurveyPageView, val kind: Byte) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val isAnswered = obj as Boolean
                val bindingData = view.g
                // Rebuilds the binding data with only its final flag changed, then invokes f if it
                // is set.
                view.g = SurveyPageBindingData(
                    bindingData.question,
                    bindingData.theme,
                    bindingData.isFirst,
                    bindingData.isLast,
                    bindingData.answers,
                    bindingData.displaySettings,
                    isAnswered
                )
                view.f?.invoke(isAnswered)
                return Unit
            }
            1 -> {
                val answer = obj as String
                view.b?.invoke(answer)
                return Unit
            }
            else -> {
                val position = obj as Int
                val questionAdapter = view.i
                // getOrNull turns an out-of-range position into false instead of throwing.
                return questionAdapter.items.getOrNull(position) is QuestionItem
            }
        }
    }
}
