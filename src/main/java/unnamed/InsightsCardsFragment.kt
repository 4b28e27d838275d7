/*
 * Screen that pages through a book's insights with a ViewPager kept in step with a page SeekBar.
 * onViewCreated wires the back button, adapter and listeners. onViewReady then collects the
 * presenter's data, error, event and notes flows, each handled by an observer that is given the
 * fragment.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.coroutineScope
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R
import kotlinx.coroutines.launch

class InsightsCardsFragment : BaseScreenFragment(R.layout.screen_cards) {
    /**
     * Lazy without synchronization, so concurrent first reads could each create a value.
     */
    override val presenter: FeedViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, OwnerProvider(this, 21), 1)
    )
    val bookTitle = ViewDelegates.bind(R.id.tv_book_title, this)
    val contentWrapper = ViewDelegates.bind(R.id.wrapper_content, this)
    val insightsPagerView = ViewDelegates.bind(R.id.vp_insights, this)
    val pageLabel = ViewDelegates.bind(R.id.tv_page, this)
    val pagesSeekBarView = ViewDelegates.bind(R.id.sb_pages, this)
    val backButton = ViewDelegates.bind(R.id.btn_back, this)
    val loadingProgress = ViewDelegates.bind(R.id.pb_loading, this)

    /**
     * The !! throws if this is read before onViewCreated sets the adapter.
     */
    val pagerAdapter: InsightsPagerAdapter get() = insightsPager.adapter!! as InsightsPagerAdapter
    val pagesSeekBar: SeekBar get() = pagesSeekBarView.value as SeekBar
    val insightsPager: ViewPager get() = insightsPagerView.value as ViewPager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (backButton.value as View).setOnClickListener(BackClickListener(this, 13))
        insightsPager.adapter = InsightsPagerAdapter(InsightsAction(this, 0), InsightsAction(this, 1))
        insightsPager.offscreenPageLimit = 2
        // Both page listeners receive every page change, in the order they were added.
        insightsPager.addOnPageChangeListener(InsightsPageListener(this, 0))
        pagesSeekBar.setOnSeekBarChangeListener(InsightsSeekListener(this, 0))
        insightsPager.addOnPageChangeListener(InsightsPageListener(this, 1))
        insightsPager.offscreenPageLimit = 2
    }

    override fun onViewPrepared() {
        FontLoader.setup(this, GridBackgroundProcessor)
    }

    override fun onViewReady() {
        observeWithLifecycle(presenter.dataFlow, InsightsObserver(this, 0))
        observeWithLifecycle(presenter.errorFlow, InsightsObserver(this, 1))
        observeWithLifecycle(presenter.eventFlow, InsightsObserver(this, 2))
        val notesFlow = presenter.notesFlow
        val lifecycleOwner = viewLifecycleOwner
        // The notes flow is collected in the view lifecycle's coroutine scope, so collection stops
        // when the view is destroyed.
        lifecycleOwner.lifecycle.coroutineScope.launch(block = TaskCoroutine(lifecycleOwner, notesFlow, null, this))
    }
}
