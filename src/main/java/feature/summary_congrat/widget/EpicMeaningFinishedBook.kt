/*
 * Shows one stage of a repeating three-step cycle, picked from a finished-book count, as a
 * full-width, vertically centered row with an image and a title. Assigning finishedBooksCount maps
 * the remainder of the count divided by three to a drawable and string pair. It then applies both
 * to the child views, which are looked up lazily and exist once init has inflated the layout.
 */
package feature.summary_congrat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R
import unnamed.Drawables
import unnamed.FinishedBookViewLookup
import unnamed.LazyValue
import unnamed.LazyValues

class EpicMeaningFinishedBook @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val ivBookCover: LazyValue<ImageView> = LazyValues.create(FinishedBookViewLookup(this, 0))
    private val tvTitle: LazyValue<TextView> = LazyValues.create(FinishedBookViewLookup(this, 1))
    private val ivBookCoverView: ImageView
        get() = ivBookCover.value
    private val tvTitleView: TextView
        get() = tvTitle.value

    /**
     * The initial 0 does not run the setter, so the views keep their layout contents until the
     * first assignment.
     */
    var finishedBooksCount: Int = 0
        set(value) {
            field = value
            // The stage repeats every three finished books
            val res = when (value % 3) {
                // For example, 4 gives remainder 1 and the seed pair, and 5 gives the sprout. 6
                // gives 0 and falls to the tree, and negative counts also reach the else branch.
                1 -> Pair(R.drawable.img_epic_meaning_seed, R.string.congrat_epic_meaning_seed)
                2 -> Pair(
                    R.drawable.img_epic_meaning_sprout,
                    R.string.congrat_epic_meaning_sprout
                )
                else -> Pair(R.drawable.img_epic_meaning_tree, R.string.congrat_epic_meaning_tree)
            }
            ivBookCoverView.setImageDrawable(Drawables.get(context, res.first))
            tvTitleView.setText(res.second)
        }

    init {
        View.inflate(context, R.layout.layout_epic_meaning_finished_book, this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }
}
