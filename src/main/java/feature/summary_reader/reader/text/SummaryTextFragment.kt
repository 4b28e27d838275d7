/*
 * Shows the book's summary in a pager, one view per page, built by the inner adapter from the view
 * model's content. Paging and the parent reader's progress are kept in step both ways: a selected
 * page is sent to the reader's view model, and that view model's progress moves the pager. The
 * deck state decides each insight's button label, and toggling an insight writes a new deck into
 * that state, which rebuilds every page. Long-pressing any item except a title saves it as a
 * highlight through the highlights store.
 */
package feature.summary_reader.reader.text

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import org.koin.android.ext.android.get
import unnamed.HighlightsStore
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.miretra.books.R
import feature.book_reader.text.widgets.StableViewPager
import feature.summary_reader.reader.SummaryReaderFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.book.Highlight
import project.entity.book.Insight
import project.entity.book.ToRepeatDeck
import project.entity.book.summary.AtomicContent
import project.entity.book.summary.PageText
import project.entity.book.summary.Type
import project.presentation.BaseViewModel
import unnamed.BaseFragment
import unnamed.BookContent
import unnamed.ReaderArguments
import unnamed.book
import unnamed.visibleOrGone

/**
 * The summary reader's text: the pages of the book's summary, one a page of the pager. Turning a
 * page is the reader's progress; an insight may be added to the book's repetition deck, which is
 * saved when the text pauses.
 */
class SummaryTextFragment : BaseFragment(R.layout.screen_summary_text) {

    override val viewModel: SummaryTextViewModel by viewModel()

    /** A tab of the reader: back is the reader's. */
    override fun onBackPressed() = (parentFragment as BaseFragment).onBackPressed()

    /**
     * Looked up on each use, so it works only while the parent fragment is a
     * SummaryReaderFragment; any other parent makes the cast throw.
     */
    private val reader get() = (requireParentFragment() as SummaryReaderFragment).viewModel

    /**
     * Created with the fragment rather than with its view, and its page list starts empty, so the
     * pager shows nothing until contentState delivers pages.
     */
    private val adapter = PagesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<StableViewPager>(R.id.vp_summary_text)
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The selected index is the progress, e.g. swiping to the third page sends 2.
            override fun onPageSelected(position: Int) = reader.updateProgress(position)
        })
        // Retry asks the view model to load the same book's summary again.
        view.findViewById<View>(R.id.btn_summary_text_retry).setOnClickListener { viewModel.loadBookSummary(book()!!) }

        observe(viewModel.loadingState) { view.findViewById<View>(R.id.pb_summary_text).visibleOrGone(it) }
        observe(viewModel.errorState) { view.findViewById<View>(R.id.cntr_summary_text_error).visibleOrGone(it) }
        observe(viewModel.contentState) { content ->
            adapter.pages = (content as BookContent).pages
            // Because getItemPosition returns POSITION_NONE, this drops and rebuilds every page
            // view, not only the ones that changed.
            adapter.notifyDataSetChanged()
            // A highlight opened with the reader shows its page first.
            highlight()?.let { pager.setCurrentItem(it.page, false) }
        }
        // A deck change alters only insight button labels, but the whole pager is rebuilt so that
        // each insight reads its kept state again.
        observe(viewModel.deckState) { adapter.notifyDataSetChanged() }
        // Moves the pager only when the progress is not the shown page and names a loaded page: a
        // progress of 5 with 3 pages loaded is ignored, and so is the position the page listener
        // has just reported.
        observe(reader.progressLiveData) { progress ->
            if (pager.currentItem != progress.progressCount && progress.progressCount < adapter.count) {
                pager.setCurrentItem(progress.progressCount, false)
            }
        }
        // Loads only on first creation; after a restore nothing is loaded here, and the observers
        // above show whatever the view model's states already hold.
        if (savedInstanceState == null) viewModel.loadBookSummary(book()!!)
    }

    /**
     * Parsed from the JSON argument again on each call; null when the fragment was opened without
     * a highlight.
     */
    private fun highlight(): Highlight? =
        arguments?.getString(ReaderArguments.HIGHLIGHT)?.let { Gson().fromJson(it, Highlight::class.java) }

    /** Adds the insight to the book's deck to repeat, or takes it out again. */
    private fun toggleInsight(page: Int, item: AtomicContent) {
        // With no deck yet, a new deck is started under the book's id.
        val deck = viewModel.deckState.value ?: ToRepeatDeck(id = book()!!.id)
        // Membership is decided by the content item's id alone.
        val kept = deck.toRepeat().any { it.id == item.id }
        // A new insight records the page number and wraps the single item in a one-element list.
        val next = if (kept) deck.remove(item.id) else deck.add(Insight(item.id, page, listOf(item)))
        // Writing the new deck into deckState triggers the deckState observer, which rebuilds the
        // pages so the button label flips.
        BaseViewModel.assignValue(viewModel.deckState, next)
    }

    /**
     * Inner so that its pages can read the view model and the book and call toggleInsight.
     */
    private inner class PagesAdapter : PagerAdapter() {
        var pages: List<PageText> = emptyList()

        override fun getCount() = pages.size

        /**
         * The key returned by instantiateItem is the page's root view itself, so a view matches
         * only itself.
         */
        override fun isViewFromObject(view: View, page: Any) = view === page

        /** Every change rebuilds the pages shown, so an insight added shows as such. */
        override fun getItemPosition(page: Any) = POSITION_NONE

        /**
         * Inflates a fresh page and adds one view per item: an insight layout for insights, a
         * plain TextView for every other type.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            val page = inflater.inflate(R.layout.layout_summary_text_page, container, false)
            val items = page.findViewById<LinearLayout>(R.id.cntr_summary_text_items)
            val pageText = pages[position]
            for (item in pageText.items) {
                val text = if (item.type == Type.INSIGHT) {
                    inflater.inflate(R.layout.item_summary_text_insight, items, false).also { insight ->
                        val kept = viewModel.deckState.value?.toRepeat()?.any { it.id == item.id } == true
                        insight.findViewById<TextView>(R.id.btn_summary_text_insight_repeat).apply {
                            setText(if (kept) R.string.reading_insight_remove else R.string.reading_insight_add)
                            setOnClickListener { toggleInsight(pageText.page, item) }
                        }
                        // Inflated without attaching so the layout params come from items, then
                        // added by hand; the text view inside it is what the rest of the loop
                        // styles.
                        items.addView(insight)
                    }.findViewById(R.id.tv_summary_text_insight)
                } else {
                    // Other item types get a bare TextView, added to the page in item order.
                    TextView(container.context).also { items.addView(it) }
                }
                text.text = item.content
                if (item.type != Type.TITLE) {
                    // The item's place among the page's items, e.g. 2 for the third, stored in the
                    // highlight with the page number.
                    val index = pageText.items.indexOf(item)
                    text.setOnLongClickListener {
                        // The highlight covers the item's whole text, from 0 to the length of its
                        // content.
                        val passage = Highlight(book()!!.id, pageText.page, index, 0, item.content.length, item.content)
                        // The save is started and not awaited, so the toast below shows whether or
                        // not the store succeeds.
                        get<HighlightsStore>().add(passage).subscribe()
                        Toast.makeText(requireContext(), R.string.reading_highlight_saved, Toast.LENGTH_SHORT).show()
                        // Returning true consumes the long press.
                        true
                    }
                }
                // Titles are bold at 22sp, quotes italic at 18sp and all other types plain at
                // 18sp; setTextSize with a bare float uses sp.
                when (item.type) {
                    Type.TITLE -> text.setTypeface(text.typeface, Typeface.BOLD).also { text.textSize = 22f }
                    Type.QUOTE -> text.setTypeface(text.typeface, Typeface.ITALIC).also { text.textSize = 18f }
                    else -> text.textSize = 18f
                }
            }
            // The page view is added to the pager and returned as its own key, which
            // isViewFromObject and destroyItem depend on.
            container.addView(page)
            return page
        }

        /**
         * The key is the page view, so it is removed directly.
         */
        override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
    }
}
