/*
 * Shows a congratulation row with a cover image, a title and a description, chosen from a level
 * and an epic type. The init block inflates the layout into this horizontal LinearLayoutCompat,
 * and the three child views are found lazily on first use. epicType is fixed once from remote
 * config when the view is built. Assigning level picks one of six drawable and string triples and
 * pushes it into the child views.
 */
package feature.epic_meaning.congrat

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.miretra.books.R
import unnamed.EpicMeaningConfig
import unnamed.EpicType
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.getCompatDrawable
import unnamed.inject

class FinishedBookView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    init {
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which lets the lazy findViewById calls below resolve them.
        inflate(context, R.layout.layout_finished_book, this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        clipToPadding = false
        setGravity(Gravity.CENTER_VERTICAL)
    }

    /**
     * Lazy, so the lookup happens only after init has inflated the layout; each result is cached
     * after the first access.
     */
    private val ivBookCover: ImageView by lazy { findViewById(R.id.iv_book_cover) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    private val tvDescription: TextView by lazy { findViewById(R.id.tv_description) }

    // The layout editor has no remote config, so the preview falls back to NONE
    private val epicType = if (isInEditMode) {
        // NONE shares the star branch in the level setter, so the preview shows star artwork.
        EpicType.NONE
    } else {
        ((inject(RemoteConfig::class.java) as RemoteConfigImpl)
            .getConfig(EpicMeaningConfig::class) as EpicMeaningConfig).epicType
    }

    /**
     * The initial value 3 does not pass through the setter, so the child views keep the layout's
     * own content until level is assigned at least once.
     */
    var level = 3
        set(value) {
            field = value
            val (drawable, title, description) = when (epicType) {
                EpicType.NONE, EpicType.STAR -> {
                    // Only 1 and 2 have their own triples; any other value, such as 0, 5 or a
                    // negative number, falls to the third set. For example, with epicType TREE and
                    // level = 2, the tree_two drawable, title and description are shown.
                    when (value) {
                        1 -> Triple(
                            R.drawable.img_epic_meaning_congrat_star_one,
                            R.string.epic_meaning_congrat_star_one_title,
                            R.string.epic_meaning_congrat_star_one_description
                        )
                        2 -> Triple(
                            R.drawable.img_epic_meaning_congrat_star_two,
                            R.string.epic_meaning_congrat_star_two_title,
                            R.string.epic_meaning_congrat_star_two_description
                        )
                        else -> Triple(
                            R.drawable.img_epic_meaning_congrat_star_three,
                            R.string.epic_meaning_congrat_star_three_title,
                            R.string.epic_meaning_congrat_star_three_description
                        )
                    }
                }
                EpicType.TREE -> {
                    when (value) {
                        1 -> Triple(
                            R.drawable.img_epic_meaning_congrat_tree_one,
                            R.string.epic_meaning_congrat_tree_one_title,
                            R.string.epic_meaning_congrat_tree_one_description
                        )
                        2 -> Triple(
                            R.drawable.img_epic_meaning_congrat_tree_two,
                            R.string.epic_meaning_congrat_tree_two_title,
                            R.string.epic_meaning_congrat_tree_two_description
                        )
                        else -> Triple(
                            R.drawable.img_epic_meaning_congrat_tree_three,
                            R.string.epic_meaning_congrat_tree_three_title,
                            R.string.epic_meaning_congrat_tree_three_description
                        )
                    }
                }
            }

            ivBookCover.setImageDrawable(context.getCompatDrawable(drawable))
            tvTitle.setText(title)
            tvDescription.setText(description)
        }
}
