/*
 * Congratulates the user on a finished book, takes a star rating and leaves once the rating is
 * saved. The view model is built with the book id from the arguments. ratingState keeps the rating
 * bar and the view model in step. Events on registry are handled by a coroutine, which either
 * leaves the screen or opens a payment offer.
 */
package feature.summary_congrat

import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseFragment
import unnamed.CongratNavigation
import unnamed.FirstSummaryFinishOffer
import unnamed.PaymentScreens
import unnamed.exitScreen
import unnamed.nextBookScreen
import unnamed.openScreen

/** The congratulations on a finished book: the user rates it, and saving leaves. */
class CongratFragment : BaseFragment(R.layout.screen_congrat) {

    /**
     * A missing BOOK_ID argument becomes an empty id passed to the view model.
     */
    override val viewModel: CongratViewModel by viewModel { parametersOf(requireArguments().getString(BOOK_ID).orEmpty()) }

    override fun bindViewModel() {
        val view = requireView()
        val rating = view.findViewById<RatingBar>(R.id.rb_screen_congrat)
        viewModel.bookState.observe(viewLifecycleOwner) { book ->
            view.findViewById<TextView>(R.id.tv_screen_congrat_title).text = getString(R.string.congrat_title, book.title())
        }
        // The bar is set only when its whole-star value differs, so a value the user just chose is
        // not written back.
        viewModel.ratingState.observe(viewLifecycleOwner) { if (rating.rating.toInt() != it) rating.rating = it.toFloat() }
        // Only changes made by the user reach the view model, truncated to whole stars: 3.5
        // becomes 3.
        rating.setOnRatingBarChangeListener { _, value, fromUser -> if (fromUser) viewModel.ratingState.update(value.toInt()) }
        view.findViewById<TextView>(R.id.btn_screen_congrat_save).setOnClickListener { viewModel.saveRating() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.registry.collect { event ->
                when ((event as? Pair<*, *>)?.second) {
                    CongratNavigation -> {
                        // The activity and the SHOW_NEXT_BOOK flag are read before exitScreen. The
                        // callback then uses the activity, not this fragment, to open the next
                        // book.
                        val host = requireActivity()
                        val showNextBook = requireArguments().getBoolean(SHOW_NEXT_BOOK)
                        exitScreen { if (showNextBook) host.openScreen(nextBookScreen()) }
                    }
                    // The offer route opens the one-time payment offer instead of leaving.
                    FirstSummaryFinishOffer -> PaymentScreens.open(this@CongratFragment, PaymentScreens.oneTimeOffer())
                }
            }
        }
    }

    companion object {
        const val BOOK_ID = "extra_book_id"
        const val SHOW_NEXT_BOOK = "SHOW_NEXT_BOOK"
    }
}
