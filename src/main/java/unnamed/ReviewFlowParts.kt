package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.miretra.books.R
import kotlinx.coroutines.flow.MutableStateFlow
import project.analytics.events.HeadwayContext

/** Where the review flow was left from: its own close button or back. */
object ReviewFlowOrigin

/** The review flow ended: with the review sent, or closed before. */
object ReviewFlowResult

/**
 * The review flow was left: `<topic>_close`, with the review's state (`sent`) and where it was
 * left from ([kind] 0: the screen itself).
 */
class OpenTopic(private val topic: AnalyticsContext, private val origin: Any, private val kind: Int) : EventSpec {
    override fun getEventName() = topic.value + "_close"

    override fun getParams(): Map<String, Any> = mapOf("origin" to if (origin === ReviewFlowOrigin) "review_flow" else origin.toString())
}

/**
 * The in-app review: the user writes a review, sends it (it goes to analytics as
 * `review_sent` with its text, as the rating's review does) and sees the thanks.
 */
class ReviewFlowViewModel(val analytics: Analytics) : BaseViewModel(HeadwayContext.REVIEW, null) {
    val topic: AnalyticsContext = HeadwayContext.REVIEW

    /** The review as written so far, kept while the screen is rebuilt. */
    var reviewText: String = ""

    /** False while the review is being written, true once it was sent. */
    val state = MutableStateFlow(false)

    /** The flow's end, once: the review sent, or closed before. */
    var result: Any? = null

    fun submit(text: String) {
        reviewText = text.trim()
        analytics.track(ReviewSent(topic, reviewText))
        state.value = true
    }

    fun complete(topic: AnalyticsContext, result: Any) {
        if (this.result == null) this.result = result
    }
}

class ReviewSent(private val topic: AnalyticsContext, private val text: String) : EventSpec {
    override fun getEventName() = topic.value + "_sent"

    override fun getParams(): Map<String, Any> = mapOf("text" to text)
}

/** Kind 0: close; kind 1: the CTA, which sends the review while writing and closes once it was sent. */
class ReviewClickListener(private val fragment: ReviewFlowFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val model = fragment.viewModel()
        if (kind == 0 || model.state.value) fragment.onBackPressed()
        else model.submit(fragment.editTextView().text.toString())
    }
}

/** Shows the review being written (its field and Submit, enabled with some text) or the thanks. */
class ReviewStateHandler(private val fragment: ReviewFlowFragment) : TextWatcher {
    fun show(finished: Boolean) {
        val editText = fragment.editTextView()
        val cta = fragment.ctaButtonView()
        // false means the review is still being written.
        fragment.inProgressWrapper.value.visibility = if (finished) View.GONE else View.VISIBLE
        fragment.finishedWrapper.value.visibility = if (finished) View.VISIBLE else View.GONE
        if (!finished) {
            editText.requestFocus()
            // The watcher is attached only while editing and detached when finished, which
            // keeps the button state from changing on the finished screen.
            editText.addTextChangedListener(this)
            // Submit stays disabled until the field has non-blank text. For example, "  "
            // leaves it disabled.
            cta.isEnabled = !editText.text.isNullOrBlank()
            cta.setText(R.string.submit)
        } else {
            editText.clearFocus()
            editText.removeTextChangedListener(this)
            cta.isEnabled = true
            cta.setText(R.string.review_flow_internal_finished_cta)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel().reviewText = s.toString()
        fragment.ctaButtonView().isEnabled = !s.isNullOrBlank()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
