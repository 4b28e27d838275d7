/*
 * Inflates the summary rating layout and shows the rating options in a three-row horizontal
 * staggered grid. When the user moves the star bar, the view passes the whole-star rating on, sets
 * the matching title and fills the grid with positive options for 3 or more stars, or negative
 * options otherwise. Options chosen in the grid reach the caller through the callback given to
 * setupOnSelectCallback. Both callbacks are set by the caller after construction.
 */
package com.miretra.books.presentation.screens.book.congrat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.miretra.books.R
import com.willy.ratingbar.BaseRatingBar
import kotlinx.android.synthetic.main.layout_summary_rate.view.*
import unnamed.RateOptionsAdapter

class RateView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    /**
     * Indexed by rating minus one, so it needs one entry per possible star count.
     */
    private val rateTitles =
        resources.getStringArray(R.array.summary_congrat_rate_titles)
    private val positiveRateOptions =
        resources.getStringArray(R.array.summary_congrat_positive_rate_options).toList()
    private val negativeRateOptions =
        resources.getStringArray(R.array.summary_congrat_negative_rate_options).toList()

    private val rateAdapter: RateOptionsAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_summary_rate, this, true)

        rateAdapter = RateOptionsAdapter()

        // Span count 3 with horizontal orientation lays options out in three rows.
        val layoutManager = StaggeredGridLayoutManager(3, HORIZONTAL)
        rv_rate_options.layoutManager = layoutManager
        rv_rate_options.adapter = rateAdapter
    }

    fun setupBookImage(image: String) {
        img_book!!.loadImage(image, 600)
    }

    fun setupOnChangeRateCallback(callback: (rating: Int) -> Unit) {
        rating_bar.setOnRatingChangeListener(object : BaseRatingBar.OnRatingChangeListener {
            override fun onRatingChange(
                ratingBar: BaseRatingBar?,
                rating: Float,
                fromUser: Boolean
            ) {
                // Rating changes made in code are ignored.
                if (fromUser) {
                    // Truncates partial stars, e.g. 3.5 becomes 3.
                    val ratingInt = rating.toInt()

                    callback.invoke(ratingInt)

                    // Rating 1 maps to index 0, and a rating of 0 is clamped to index 0 as well.
                    tv_title.text = rateTitles[(ratingInt - 1).coerceAtLeast(0)]
                    // Compares the raw float, so 2.5 picks negative options and 3.0 picks positive
                    // ones.
                    val options = if (rating >= 3) positiveRateOptions else negativeRateOptions
                    rateAdapter.updateItems(options)
                }
            }
        })
    }

    fun setupOnSelectCallback(callback: (list: List<String>) -> Unit) {
        // Replaces any callback set before.
        rateAdapter.onSelect = callback
    }
}
