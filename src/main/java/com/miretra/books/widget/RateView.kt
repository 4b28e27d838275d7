/*
 * A MaterialCardView that inflates its own rating layout and moves between three RateState values:
 * NOT_RATED, RATED and PUBLISHED. Each assignment to state reruns updateViews, which shows or
 * hides the book image, the options container and the publish and edit buttons, and sets the title
 * text. Titles and option lists start from string resources and can be overridden by styled
 * attributes. A star change, wired through setupOnChangeRateCallback, records the rating, switches
 * to RATED and loads the positive or negative options. Publish switches to PUBLISHED and edit
 * returns to RATED.
 */
package com.miretra.books.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.miretra.books.R
import unnamed.LayoutRateBinding
import unnamed.RateOptionsAdapter
import unnamed.RateState
import unnamed.RatingBar
import unnamed.getStringListOrNull
import unnamed.obtainStyledAttributes
import unnamed.resolveColor
import unnamed.setVisible

/**
 * Rating component: the user picks a star rating, chooses rating options and publishes the rating.
 */
public class RateView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs) {

    /**
     * The lazy view fields below resolve through this binding, so none of them may be read before
     * the inflate call in init.
     */
    private val binding: LayoutRateBinding by viewBinding(LayoutRateBinding::bind)

    private val rateOptionsRecycler: RecyclerView by lazy { binding.rvRateOptions }
    private val publishRatingBtn: MaterialButton by lazy { binding.btnPublishRating }
    private val editRatingBtn: MaterialButton by lazy { binding.btnEditRating }
    private val ratingBar: RatingBar by lazy { binding.ratingBar }
    private val rateTitleView: TextView by lazy { binding.tvRateTitle }
    private val bookImage: HeadwayBookDraweeView by lazy { binding.imgBook }
    private val rateOptionsContainer: ViewGroup by lazy { binding.rateOptionsContainer }
    private val rateOptionsQuestion: TextView by lazy { binding.rateOptionsQuestion }

    private var ratingTitles: List<String>
    private var positiveOptions: List<String>
    private var negativeOptions: List<String>

    private var positiveTitle: String
    private var negativeTitle: String
    private var thanksForRate: String
    private var actionTitle: String

    private val ratingAdapter = RateOptionsAdapter()
    /**
     * Holds whole stars from 1 to 5 and serves as a 1-based index into ratingTitles.
     */
    private var rating = 1
    /**
     * The setter reruns updateViews even when the same state is assigned again.
     */
    var state: RateState = RateState.NOT_RATED
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Resource defaults are read first, then the layout is inflated, then the styled attributes
     * override the defaults, and only then are the views updated.
     */
    init {
        ratingTitles = resources.getStringArray(R.array.summary_congrat_rate_titles).toList()
        positiveOptions = resources.getStringArray(R.array.summary_congrat_positive_rate_options).toList()
        negativeOptions = resources.getStringArray(R.array.summary_congrat_negative_rate_options).toList()

        positiveTitle = resources.getString(R.string.summary_congrat_positive_title)
        negativeTitle = resources.getString(R.string.summary_congrat_negative_title)
        thanksForRate = resources.getString(R.string.summary_congrat_thanks_for_rate)
        actionTitle = resources.getString(R.string.summary_congrat_action_title)
        // Inflate the layout and define it at card view
        LayoutInflater.from(context).inflate(R.layout.layout_rate, this, true)
        // Init rating options recycler
        rateOptionsRecycler.adapter = ratingAdapter
        // Publishing shows the 'thanks' state, editing returns to the rating options
        publishRatingBtn.setOnClickListener { state = RateState.PUBLISHED }
        editRatingBtn.setOnClickListener { state = RateState.RATED }
        val faveIcon = ContextCompat.getDrawable(context, R.drawable.ic_star)
        faveIcon?.setTint(resolveColor(R.attr.colorOnSurfaceSecondary))
        // The tint is applied only if the drawable loaded, but !! throws NullPointerException when
        // it did not.
        ratingBar.setEmptyDrawable(faveIcon!!)
        val faveIconFilled = ContextCompat.getDrawable(context, R.drawable.ic_star_fill)
        faveIconFilled?.setTint(resolveColor(R.attr.colorAccentOrange))
        ratingBar.setFilledDrawable(faveIconFilled!!)
        // Parse the attributes
        obtainStyledAttributes(attrs, context, R.styleable.RateView) {
            // Text of title of 'positive' rating
            getString(4)?.let { positiveTitle = it }
            // Text of title of 'negative' rating
            getString(2)?.let { negativeTitle = it }
            // Text of the short message of gratitude for the rating
            getString(6)?.let { thanksForRate = it }
            // Text of title if not rated
            getString(0)?.let { actionTitle = it }
            // Rating options for a 'positive' rating
            getStringListOrNull(3)?.let { positiveOptions = it }
            // Rating options for a 'negative' rating
            getStringListOrNull(1)?.let { negativeOptions = it }
            // Titles for the ratings 1-5
            getStringListOrNull(5)?.let { ratingTitles = it }
        }
        // A property initializer does not run the custom setter, so the initial NOT_RATED views
        // need this explicit call, which also picks up an actionTitle overridden by attributes.
        updateViews()
    }

    fun updateViews() {
        when (state) {
            RateState.NOT_RATED -> {
                bookImage.setVisible(true)
                rateOptionsContainer.setVisible(false)
                publishRatingBtn.setVisible(false)
                rateTitleView.isActivated = false
                rateTitleView.text = actionTitle
                // This branch leaves editRatingBtn visibility unchanged, so it keeps whatever the
                // layout or a previous state set.
                ratingBar.setRating(0f)
            }
            RateState.RATED -> {
                bookImage.setVisible(false)
                editRatingBtn.setVisible(false)
                publishRatingBtn.setVisible(true)
                rateOptionsContainer.setVisible(true)
                rateTitleView.isActivated = true
                // ratingTitles needs at least five entries; for example, rating 3 shows
                // ratingTitles[2].
                rateTitleView.text = ratingTitles[rating - 1]
                // The bar stays editable while RATED; PUBLISHED makes it indicator-only until the
                // edit button returns to RATED.
                ratingBar.setIsIndicator(false)
            }
            RateState.PUBLISHED -> {
                bookImage.setVisible(true)
                editRatingBtn.setVisible(true)
                publishRatingBtn.setVisible(false)
                rateOptionsContainer.setVisible(false)
                rateTitleView.text = thanksForRate
                rateTitleView.isActivated = false
                ratingBar.setIsIndicator(true)
            }
        }
    }

    public fun setupBookImage(image: String) {
        bookImage.setImageURISize(image)
    }

    public fun setupOnChangeRateCallback(callback: (Int) -> Unit) {
        ratingBar.setOnRatingChangeListener { _, rating, _ ->
            if (rating < 1.0f || rating > 5.0f) {
                return@setOnRatingChangeListener
            }
            // toInt truncates, so 3.5 stars becomes 3 for the title and the callback.
            val fixedRating = rating.toInt()
            this.rating = fixedRating
            // The state is set before the options are submitted, so updateViews already uses the
            // new rating for the title.
            this.state = RateState.RATED
            callback(fixedRating)
            // The threshold uses the raw float: 3.5 gets the negative options and 4.0 gets the
            // positive ones.
            if (rating >= 4.0f) {
                ratingAdapter.submitOptions(positiveOptions)
                rateOptionsQuestion.text = positiveTitle
            } else {
                ratingAdapter.submitOptions(negativeOptions)
                rateOptionsQuestion.text = negativeTitle
            }
        }
    }

    public fun setupOnSelectCallback(callback: (List<String>) -> Unit) {
        // The adapter invokes this callback with the selected options; a later call replaces the
        // earlier callback.
        ratingAdapter.onSelect = callback
    }

}
