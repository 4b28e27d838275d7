/*
 * Shows a book-rating card whose layout moves between three states: not rated, temporarily rated
 * with follow-up options, and rated. Each assignment to state redraws the card through
 * refreshState. Star changes reach the view only after setupOnChangeRateCallback is called; they
 * record the rating and switch to the temporary state. The publish button then fixes the rating,
 * and the edit button clears it. The stored rating and state together choose the title text.
 */
package project.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.miretra.books.R
import project.widget.databinding.LayoutRateBinding
import unnamed.RateOptionsAdapter
import unnamed.RatingBarView
import unnamed.RatingState
import unnamed.resolveColor

class RateView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs) {

    // The layout has to be inflated before the binding delegate is created
    init {
        View.inflate(context, R.layout.layout_rate, this)
    }

    /**
     * Binds to the card itself, so it relies on the inflation in the first init block having
     * already added the layout's children.
     */
    private val binding by viewBinding(LayoutRateBinding::bind)

    /**
     * These lookups run on first use, which happens in the second init block, after the layout
     * exists.
     */
    private val rateOptionsRecyclerView by lazy { binding.root.findViewById<RecyclerView>(R.id.rate_options_recycler_tv) }
    private val publishRatingButton by lazy { binding.root.findViewById<MaterialButton>(R.id.publish_rating_btn) }
    private val editRatingButton by lazy { binding.root.findViewById<MaterialButton>(R.id.edit_rating_btn) }
    private val rateOptionsContainerView by lazy { binding.root.findViewById<ViewGroup>(R.id.rate_options_container) }
    private val rateOptionsQuestionView by lazy { binding.root.findViewById<TextView>(R.id.rate_options_question_tv) }
    private val rateTitleTextView by lazy { binding.root.findViewById<TextView>(R.id.rating_title_tv) }
    private val ratingBarView by lazy { binding.root.findViewById<RatingBarView>(R.id.rating_bar) }
    private val bookImageView by lazy { binding.root.findViewById<ImageView>(R.id.book_image) }

    /**
     * Read with rating - 1 in the temporary state, so ratings 1 to 5 use indexes 0 to 4.
     */
    private val titles =
        resources.getStringArray(R.array.summary_congrat_rate_titles).toList()
    private val positiveOptions =
        resources.getStringArray(R.array.summary_congrat_positive_rate_options).toList()
    private val negativeOptions =
        resources.getStringArray(R.array.summary_congrat_negative_rate_options).toList()
    private val positiveTitle = resources.getString(R.string.summary_congrat_positive_title)
    private val negativeTitle = resources.getString(R.string.summary_congrat_negative_title)
    private val thanksForRate = resources.getString(R.string.summary_congrat_thanks_for_rate)
    private val actionTitle = resources.getString(R.string.summary_congrat_action_title)

    private val optionsAdapter = RateOptionsAdapter()

    /**
     * Starts at 1 so that index 0 is read if the temporary state is shown before any star change.
     */
    private var rating = 1

    /**
     * The setter redraws on every assignment, even when the value does not change.
     */
    var state: RatingState = RatingState.NOT_RATED
        set(value) {
            field = value
            refreshState()
        }

    init {
        // Gives all four corners the same large radius.
        shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(resources.getDimension(R.dimen.corner_radius_large))
            .build()

        rateOptionsRecyclerView.adapter = optionsAdapter
        // Both buttons only change state and let the setter redraw the card.
        publishRatingButton.setOnClickListener {
            state = RatingState.RATED
        }
        editRatingButton.setOnClickListener {
            state = RatingState.NOT_RATED
        }

        val emptyStar = context.getDrawable(R.drawable.ic_star)?.apply {
            setTint(resolveColor(R.attr.colorOnSurfaceSecondary))
        }
        // The non-null assertion throws during construction if the star drawable cannot be loaded;
        // the same holds for the filled star below.
        ratingBarView.setEmptyDrawable(emptyStar!!)

        val filledStar = context.getDrawable(R.drawable.ic_star_fill)?.apply {
            setTint(resolveColor(R.attr.colorAccentOrange))
        }
        ratingBarView.setFilledDrawable(filledStar!!)

        context.withStyledAttributes(attrs, R.styleable.RateView) {

        }

        // Needed because the property's initial value does not go through its setter, so nothing
        // has drawn the not-rated layout yet.
        refreshState()
    }

    fun refreshState() {
        when (state) {
            RatingState.NOT_RATED -> {
                bookImageView.isVisible = true
                editRatingButton.isVisible = false
                rateOptionsContainerView.isVisible = false
                publishRatingButton.isVisible = false
                rateTitleTextView.isActivated = false
                rateTitleTextView.text = actionTitle
                ratingBarView.setIsIndicator(false)
                // Clears the stars when the user returns here with the edit button.
                ratingBarView.setRating(0f)
            }
            RatingState.TEMP_RATED -> {
                bookImageView.isVisible = false
                editRatingButton.isVisible = false
                publishRatingButton.isVisible = true
                rateOptionsContainerView.isVisible = true
                rateTitleTextView.isActivated = true
                // For example, a rating of 3 shows the third entry of titles, at index 2.
                rateTitleTextView.text = titles[rating - 1]
                ratingBarView.setIsIndicator(false)
            }
            RatingState.RATED -> {
                bookImageView.isVisible = true
                editRatingButton.isVisible = true
                publishRatingButton.isVisible = false
                rateOptionsContainerView.isVisible = false
                rateTitleTextView.text = thanksForRate
                rateTitleTextView.isActivated = false
                // Keeps the chosen stars visible but stops the user from changing them until edit
                // is pressed.
                ratingBarView.setIsIndicator(true)
            }
        }
    }

    fun setupBookImage(image: String) {
        bookImageView.load(image)
    }

    fun setupOnChangeRateCallback(callback: (Int) -> Unit) {
        ratingBarView.setOnRatingChangeListener { rating ->
            if (rating < 1 || rating > 5) return@setOnRatingChangeListener
            // Truncates, so 3.5 is stored as 3.
            val ratingInt = rating.toInt()
            this.rating = ratingInt
            state = RatingState.TEMP_RATED

            // The callback runs after the state has switched to TEMP_RATED, so the view has already
            // re-rendered.
            callback(ratingInt)

            // Compares the raw float value, so 4 and 5 get the positive options and 3.5 gets the
            // negative ones. These options are set after the callback runs.
            if (rating >= 4f) {
                optionsAdapter.update(positiveOptions)
                rateOptionsQuestionView.text = positiveTitle
            } else {
                optionsAdapter.update(negativeOptions)
                rateOptionsQuestionView.text = negativeTitle
            }
        }
    }

    fun setupOnSelectCallback(callback: (List<String>) -> Unit) {
        // The adapter calls this with the selected options.
        optionsAdapter.onSelect = callback
    }
}
