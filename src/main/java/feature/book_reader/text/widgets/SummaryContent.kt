/*
 * A text view that sizes its text through a replaceable function and marks highlighted phrases
 * with a clickable colored span. applyTextSize passes the given size through textSize and applies
 * the result in sp. applyHighlight checks the highlight's range and text against the current text
 * before it adds a HighlightSpan.
 */
package feature.book_reader.text.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import unnamed.BaseTextView
import unnamed.ColorProvider
import unnamed.Highlight
import unnamed.HighlightClickListener
import unnamed.HighlightSpan
import unnamed.SpanHelper
import unnamed.SummaryAction
import unnamed.SummaryActions
import unnamed.SummaryFunction
import unnamed.SummaryNoOp
import unnamed.TextSizeTarget

private const val DEFAULT_FLAGS = 0

open class SummaryContent @JvmOverloads constructor(context: Context, set: AttributeSet? = null) :
  BaseTextView(context, set),
  TextSizeTarget {

    private var minLength: Int = 0
    private var maxLength: Int = 0

    internal var actions = SummaryActions(SummaryFunction(24), SummaryFunction(25),
        SummaryAction(27), SummaryAction(28), SummaryAction(29), SummaryNoOp(0))

    /**
     * Maps the requested size to the size that applyTextSize actually sets.
     */
    internal var textSize: (Float) -> Float = SummaryFunction(27)

    private val colorHighlight: Int by lazy(ColorProvider(this, 7))

    var boldTypeface = Typeface.create(Typeface.SANS_SERIF, 600, false)

    val spanHelper = SpanHelper(this)

    override fun applyTextSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize(size))
    }

    fun applyHighlight(highlight: Highlight) {
        if (text.length >= highlight.end) {
            // For example, with text "hello world" and a highlight of start 6, end 11 and text
            // "world": 11 fits the length, 6 < 11, and the slice matches, so the span is set. A
            // stale or mismatched range is ignored.
            if (highlight.start < highlight.end && highlight.end > 0) {
                val endIndex = highlight.end
                val phrase = text.subSequence(highlight.start, endIndex).toString()
                if (phrase == highlight.text) {
                    (text as? SpannableString)?.setSpan(
                        HighlightSpan(
                            colorHighlight,
                            HighlightClickListener(this, highlight, 5)
                        ),
                        highlight.start,
                        endIndex,
                        DEFAULT_FLAGS
                    )
                    // This is set even when the text isn't a SpannableString; LinkMovementMethod
                    // routes taps on the text to its clickable spans.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

}
