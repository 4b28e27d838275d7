package unnamed

import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.launch

class NextBookScreen : BaseScreen(R.layout.screen_next_book) {

    /**
     * No locking; the first access must not race another thread.
     */
    val nextBookViewModel: NextBookViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(this, OwnerProducer(this, 15), 29)
    )

    val closeButton = bindView(R.id.btn_screen_next_book_close, this)
    val scrollView = bindView(R.id.nsv_screen_next_book, this)
    val lastBookCover = bindView(R.id.iv_screen_next_book_last_book_cover, this)
    val divider = bindView(R.id.view_screen_next_book_line, this)
    val recommendedWrapper = bindView(R.id.wrapper_screen_next_book_recommended_books, this)
    val recommendedList = bindView(R.id.rv_screen_next_book_recommended_books, this)
    val recommendedAdapter: BookListAdapter by lazy(ScreenLambda(this, 11))

    override fun initViews() {
        applyInsets(closeButton.value as View, InsetsHandler(2))
        applyInsets(scrollView.value as View, InsetsHandler(3))

        (closeButton.value as View).setOnClickListener(
            ClickHandler3(this, 4)
        )

        val bookState = nextBookViewModel.bookState
        val owner = viewLifecycleOwner
        // Collectors are scoped to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment stays alive.
        owner.lifecycle.coroutineScope.launch(
            block = NextBookFlowCollector(owner, bookState, null, this, 0)
        )

        (recommendedList.value as RecyclerView).setHasFixedSize(true)
        (recommendedList.value as RecyclerView).adapter = recommendedAdapter

        val recommendedBooks = nextBookViewModel.recommendedBooks
        val listOwner = viewLifecycleOwner
        listOwner.lifecycle.coroutineScope.launch(
            block = NextBookFlowCollector(listOwner, recommendedBooks, null, this, 1)
        )
    }

    override val viewModel: BaseViewModel
        get() = nextBookViewModel

    /**
     * The close event is logged only when a last book is loaded; the screen closes either way.
     */
    override fun handleBack() {
        val viewModel = nextBookViewModel
        val lastBook = viewModel.lastBook
        val screenContext = viewModel.screenContext
        val book = lastBook.value as Book?
        if (book != null) {
            viewModel.analytics.log(NextBookEvent(screenContext, book, 0))
        }
        viewModel.close(screenContext, NextBookClosed)
    }
}
