/*
 * A frame that inflates its layout and plays a Lottie animation chosen by the finished-book count.
 * A remainder of 1 by three picks the seed file, 2 picks the sprout file, and anything else picks
 * the tree file.
 */
package flow.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.miretra.books.R
import unnamed.LazyValue
import unnamed.LazyValues
import unnamed.ViewLookup

class EpicMeaningForestButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val lav: LazyValue<LottieAnimationView> = LazyValues.create(ViewLookup(this, 19))
    private val lavView: LottieAnimationView
        get() = lav.value

    init {
        View.inflate(context, R.layout.layout_epic_meaning_forest_button, this)
    }

    var finishedBooksCount: Int = 0
        set(value) {
            field = value
            // For example, 5 leaves 2 and loads the sprout file, while 0 or any negative count
            // loads the tree file.
            lavView.setAnimation(
                when (value % 3) {
                    1 -> "epic_meaning_forest_button_seed.lottie"
                    2 -> "epic_meaning_forest_button_sprout.lottie"
                    else -> "epic_meaning_forest_button_tree.lottie"
                }
            )
            lavView.i()
        }
}
