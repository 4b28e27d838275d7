/*
 * Builds the pages of a ViewPager that shows a book summary. For each page it inflates a padded
 * scrolling layout, adds one child view per item in item order, then a footer. It then applies the
 * current text scale, insight selection and highlights, and caches the page by position. The
 * fields pages, pagePadding, textScale, highlightsByPage and selectedInsights are read each time a
 * page is built, so changes only reach a page when it is recreated. Returning POSITION_NONE makes
 * notifyDataSetChanged rebuild every live page, which is how such changes get shown.
 */
package unnamed

import android.graphics.Typeface
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.children
import androidx.viewpager.widget.PagerAdapter
import com.miretra.books.R
import feature.book_reader.text.widgets.SummaryContent
import feature.book_reader.text.widgets.SummaryPage

class SummaryPagerAdapter(
    val selectionListener: SummaryListener,
    val reader: ReaderTextFragment,
) : PagerAdapter() {

    var pages: List<SummaryPageData> = emptyList()

    var pagePadding = EdgeInsets.ZERO

    /**
     * Highlight segments keyed by the page's own index, not by adapter position; applyHighlights
     * reads this when a page is built.
     */
    val highlightsByPage = mutableMapOf<Int, List<TextSegment>>()
    /**
     * Holds insight ids; refreshInsightSelection tests each TextInsightView's contentInsight.id
     * against it.
     */
    var selectedInsights = mutableSetOf<Any>()

    override fun getCount(): Int = pages.size

    /**
     * instantiateItem returns the page view itself as the key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getPageTitle(position: Int): CharSequence = ""

    var textScale: Float = 1f

    /**
     * Both caches hold only pages that currently exist: instantiateItem adds entries and
     * destroyItem removes them.
     */
    val pageViews = SparseArray<View>()
    val summaryPages = SparseArray<SummaryPage>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewGroup = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_book_reader_text_page, container, false) as ViewGroup
        viewGroup.setPadding(
            pagePadding.left,
            pagePadding.top,
            pagePadding.right,
            pagePadding.bottom
        )
        // The page's root view is tagged with its adapter position.
        viewGroup.tag = position
        val pageData = pages[position]
        val pageContainer = viewGroup.findViewById<SummaryPage>(R.id.summary_page)
        val totalPages = pages.size
        val items = pageData.items
        // pageData.index is the page's own index, used for selections, highlights, the footer and
        // pending scroll. The adapter position is used only for the list lookup, the tag and the
        // caches.
        val pageIndex = pageData.index

        for ((index, item) in items.withIndex()) {
            val pair: Pair<View, SummaryItemView>? = when (item) {
                is TextContent -> {
                    val textView = SummaryTextView(pageContainer.context, null, 0).apply {
                        setPadding(16.dp, 20.dp, 16.dp, 20.dp)
                        setTextColor(this.resolveColor(R.attr.colorOnSummary))
                        TextBinder.bind(this, item.content)

                        FontLoader.load(
                            R.font.alegreya_regular,
                            Typeface.SERIF,
                            this
                        )
                        setTextSize { scale -> BookReaderConstants.TEXT_SIZE_BODY * scale }
                    }
                    Pair(textView, textView)
                }

                is Title -> {
                    val textView = SummaryTextView(pageContainer.context, null, 1).apply {
                        setPadding(16.dp, 0, 16.dp, 4.dp)
                        setTextColor(this.resolveColor(R.attr.colorOnSummary))
                        TextBinder.bind(this, item.content)

                        FontLoader.load(
                            R.font.alegreya_bold,
                            Typeface.create(
                                Typeface.SERIF,
                                Typeface.BOLD
                            ),
                            this
                        )
                        // Dropping the extra font padding keeps the title close to the text that
                        // follows, together with its zero top padding.
                        includeFontPadding = false
                        setTextSize { scale -> BookReaderConstants.TEXT_SIZE_HEADER * scale }
                    }
                    Pair(textView, textView)
                }

                is BlockItem -> {
                    val quoteView = QuoteView(pageContainer.context, item)
                    Pair(quoteView, quoteView)
                }

                is InsightItem -> {
                    // Insight views get the page index so they can tell which page they belong to.
                    val view = TextInsightView(pageContainer.context, item, pageIndex)
                    Pair(view, view)
                }

                else -> null
            }
            // Items of any other type get a hidden placeholder view, so each child's position
            // matches its item index.
            if (pair != null) {
                // Make the item's text selectable and report selections with its position
                val content = pair.second.summaryContent()
                if (content != null) {
                    content.pageIndex = pageIndex
                    // The component index is the item's position in the list, which is also its
                    // child index in pageContainer, so selections can be mapped back to the item.
                    content.componentIndex = index
                    content.listener = selectionListener
                    content.setOnTouchListener(content.touchListener)
                    content.setTextIsSelectable(true)
                    content.customSelectionActionModeCallback =
                        SummarySelectionActionModeCallback(content)
                    AsyncFontLoader.load(
                        content.context,
                        R.font.inter_semi_bold,
                        SelectionFontCallback(content)
                    )
                }
                pageContainer.addView(pair.first)
            } else {
                pageContainer.addView(View(pageContainer.context).apply { visibility = View.GONE })
            }
        }

        // The footer is added after every item, so child indices 0 to n-1 still match item
        // indices.
        val footer = SummaryFooter(pageContainer.context)
        footer.bind(pageIndex, totalPages, selectionListener)
        pageContainer.addView(footer)

        pageContainer.setTextScale(textScale)

        // The highlight and insight state is applied here, after all children exist, because both
        // steps look up children by index or type.
        refreshInsightSelection(pageContainer)
        applyHighlights(pageContainer, pageIndex)

        if (viewGroup is ScrollView) {
            // Any scroll of the page clears the reader's text selection.
            viewGroup.setOnScrollChangeListener { _, _, _, _, _ ->
                reader.clearTextSelectionIfOutsideReader()
            }
        }

        pageViews.put(position, viewGroup)
        // The page must be cached here before the pending-scroll step below, which reads this
        // cache.
        summaryPages.put(position, viewGroup.findViewById<SummaryPage>(R.id.summary_page))

        // Restore a pending scroll position once its page has been created
        val currentPage = pages[position]
        val pendingScroll = reader.viewModel.pendingScroll
        if (pendingScroll != null) {
            val (targetPageIndex, targetComponentIndex) = pendingScroll
            // The pending scroll is cleared only when its target page is built. Pages built for
            // other indices leave it for later.
            if (currentPage.index == targetPageIndex) {
                val summaryPage =
                    reader.summaryAdapter.summaryPages.get(targetPageIndex)
                summaryPage?.let {
                    val parent = it.parent
                    if (parent is ScrollView) {
                        // The scroll is posted because the page has not yet been added to the
                        // container or laid out. Child positions would not be valid if the scroll
                        // ran now.
                        parent.post(
                            scrollToView(
                                scrollView = parent,
                                target = it,
                                componentIndex = targetComponentIndex,
                            )
                        )
                    }
                }
                reader.viewModel.pendingScroll = null
            }
        }

        container.addView(viewGroup)
        return viewGroup
    }

    /**
     * Every existing page counts as changed, so the pager destroys it and builds it again from the
     * current fields.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        pageViews.remove(position)
        summaryPages.remove(position)
        container.removeView(`object` as View)
    }

    fun applyHighlights(container: SummaryPage, pageIndex: Int) {
        // If no entry exists for the page, the list is empty, so the loop below only clears old
        // highlights.
        val segments = highlightsByPage[pageIndex] ?: emptyList()
        // Highlights are cleared first so that calling this again does not stack segments.
        SummaryPage.forEachChild(container) { view ->
            (view as? SummaryContent)?.clearHighlights()
        }

        for (segment in segments) {
            // For example, a segment with componentIndex 2 goes to the third child, which is the
            // view for item 2 thanks to the placeholders. If the index is past the last child,
            // getChildAt returns null and nothing is highlighted.
            val child = container.getChildAt(segment.componentIndex)
            if (child is SummaryContent) {
                child.addHighlight(segment)
            }
            // A grouped child, such as one holding several text views, passes the segment to each
            // SummaryContent among its children.
            if (child is ViewGroup) {
                SummaryPage.forEachChild(child) { v ->
                    (v as? SummaryContent)?.addHighlight(segment)
                }
            }
        }
    }


    fun refreshInsightSelection(container: SummaryPage) {
        // The set is copied so that membership is checked against a snapshot rather than the live
        // mutable set.
        val selectedSnapshot = selectedInsights.toList()
        // Only direct children of the page are checked, which is where insight views are added.
        for (child in container.children) {
            if (child is TextInsightView) {
                val isSelected = child.contentInsight.id in selectedSnapshot
                child.setRepetitionVisible(isSelected)
            }
        }
    }
}
