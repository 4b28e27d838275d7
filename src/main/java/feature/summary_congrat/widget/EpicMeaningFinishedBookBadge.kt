/*
 * A wrap-content, centered badge showing which reward a finished-book count earns. A remainder of
 * one when divided by three selects the seed image, tint and text, and every other count selects
 * the raindrops set. Setting finishedBooksCount updates the image, the text and the background
 * tint of the text view together.
 */
package feature.summary_congrat.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R
import unnamed.Drawables
import unnamed.FinishedBookBadgeViewLookup
import unnamed.LazyValue
import unnamed.LazyValues

class EpicMeaningFinishedBookBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val ivBookCover: LazyValue<ImageView> =
        LazyValues.create(FinishedBookBadgeViewLookup(this, 0))
    private val tvText: LazyValue<TextView> =
        LazyValues.create(FinishedBookBadgeViewLookup(this, 1))
    private val ivBookCoverView: ImageView
        get() = ivBookCover.value
    private val tvTextView: TextView
        get() = tvText.value

    var finishedBooksCount: Int = 0
        set(value) {
            field = value
            // For example, 7 gives remainder 1 and the seed triple, while 8, 9 and 0 give
            // raindrops. A negative count such as -2 leaves remainder -2 in Kotlin and also gets
            // raindrops.
            val res = if (value % 3 == 1) Triple(
                R.drawable.img_epic_meaning_earned_seed, "#A2CD45",
                R.string.congrat_epic_meaning_earned_seed
            ) else Triple(
                R.drawable.img_epic_meaning_earned_raindrops, "#4A92FF",
                R.string.congrat_epic_meaning_earned_raindrops
            )

            ivBookCoverView.setImageDrawable(Drawables.get(context, res.first))
            // The hex string becomes a single-color ColorStateList, so the tint is the same in
            // every view state. Color.parseColor throws on a malformed string.
            tvTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(res.second))
            tvTextView.setText(res.third)
        }

    init {
        View.inflate(context, R.layout.layout_epic_meaning_finished_book_badge, this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }
}
