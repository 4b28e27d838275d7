/*
 * Shows the book just finished, with its cover, and a list of recommended books, both driven by
 * NextBookViewModel. setUpContent applies window insets and then starts three coroutines in the
 * view lifecycle scope. One mirrors nextBookState into the cover and divider, one feeds bookStream
 * into the adapter, and one exits on a NextBookClosed event. Back press logs a NextBookEvent for
 * the current book and calls navigate with NextBookClosed. The screen itself exits only when that
 * event arrives on the events stream.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.book.Book
import unnamed.SharedHelpers.bindView

class NextBookScreen : BaseFragment(R.layout.screen_next_book) {

    val nextBookViewModel: NextBookViewModel by viewModel()

    /**
     * Each binding is read through value and cast to its view type where it is used.
     */
    val closeButton = bindView(R.id.btn_screen_next_book_close, this)
    val scrollView = bindView(R.id.nsv_screen_next_book, this)
    val lastBookCover = bindView(R.id.iv_screen_next_book_last_book_cover, this)
    val divider = bindView(R.id.view_screen_next_book_line, this)
    val recommendedWrapper = bindView(R.id.wrapper_screen_next_book_recommended_books, this)
    val recommendedList = bindView(R.id.rv_screen_next_book_recommended_books, this)
    /**
     * Created on first use in setUpContent. Tapping a book opens its summary overview screen.
     */
    val recommendedAdapter: BookListAdapter by lazy { BookListAdapter { openScreen(summaryOverviewScreen(it)) } }

    /**
     * The close button moves down by the top inset. The scroll view gets bottom padding equal to
     * the bottom inset, and setPadding also zeroes its left, top and right padding.
     */
    override fun setUpContent() {
        (closeButton.value as View).doOnApplyWindowInsets { view, insets -> view.translationY = insets.top.toFloat() }
        (scrollView.value as View).doOnApplyWindowInsets { view, insets -> view.setPadding(0, 0, 0, insets.bottom) }

        (closeButton.value as View).setOnClickListener { onBackPressed() }

        val bookState = nextBookViewModel.nextBookState
        val owner = viewLifecycleOwner
        // Tied to the view lifecycle's coroutineScope, so collection stops when the view is
        // destroyed.
        owner.lifecycle.coroutineScope.launch {
            // A null book clears the content description, passes null to load and hides the
            // divider.
            bookState.collect { book ->
                (lastBookCover.value as ImageView).apply { contentDescription = book?.title(); load(book?.imageUrl()) }
                (divider.value as View).visibleOrGone(book != null)
            }
        }

        (recommendedList.value as RecyclerView).setHasFixedSize(true)
        (recommendedList.value as RecyclerView).adapter = recommendedAdapter

        val recommendedBooks = nextBookViewModel.bookStream
        val listOwner = viewLifecycleOwner
        listOwner.lifecycle.coroutineScope.launch {
            // An empty list hides the whole wrapper, not just the list.
            recommendedBooks.collect { books ->
                recommendedAdapter.submitList(books)
                (recommendedWrapper.value as View).visibleOrGone(books.isNotEmpty())
            }
        }
        listOwner.lifecycle.coroutineScope.launch {
            // Only NextBookClosed exits, and all other events are ignored.
            nextBookViewModel.events.events.collect { if (it.event == NextBookClosed) exitScreen {} }
        }
    }

    override val viewModel: Any?
        get() = nextBookViewModel

    override fun onBackPressed() {
        val viewModel = nextBookViewModel
        val lastBook = viewModel.nextBookStream
        val screenContext = viewModel.context
        // The cast allows null. Without a book nothing is logged, but navigation happens either
        // way.
        val book = lastBook.value as Book?
        if (book != null) {
            viewModel.analytics.log(NextBookEvent(screenContext, book, 0))
        }
        viewModel.navigate(screenContext, NextBookClosed)
    }
}
