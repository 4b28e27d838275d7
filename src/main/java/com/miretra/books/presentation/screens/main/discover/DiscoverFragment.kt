/*
 * Shows the discover home screen by binding view-model streams to its views: a loading/content
 * switch, streak and goal indicator, daily insights, a free-book banner, two book carousels,
 * category tiles and collections. `onViewCreated` first builds the adapters with big covers. The
 * discover stream then rebuilds the two book adapters with the configured cover sizes. A rebuilt
 * adapter starts empty, so each book-list observer stores a lambda that reapplies its latest list,
 * and the discover observer runs both. Clicks are forwarded to the view model as navigation
 * requests or screen actions.
 */
package com.miretra.books.presentation.screens.main.discover

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.miretra.books.R
import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.entity.content.CategoryWithBooks

import java.util.Locale

import kotlinx.android.synthetic.main.fragment_home_discover.*
import kotlinx.android.synthetic.main.item_category.view.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.BaseFragment
import unnamed.BooksAdapter
import unnamed.CollectionsAdapter
import unnamed.ContentLoadedEvent
import unnamed.CoverType
import unnamed.DailyInsightsAdapter
import unnamed.DailyInsightsFragment
import unnamed.FragmentRequest
import unnamed.coverUrl
import unnamed.imageUrl
import unnamed.localized
import unnamed.localizedTitle
import unnamed.openBook
import unnamed.openCollection
import unnamed.visible

class DiscoverFragment : BaseFragment(R.layout.fragment_home_discover) {

    override val viewModel: DiscoverViewModel by viewModel()

    // re-applies the latest book lists to the current adapters
    private var restoreRecommendations: (() -> Unit)? = null
    /**
     * Each is set by the matching list observer and stays null until that list first arrives, so a
     * discover update before any list only installs empty adapters.
     */
    private var restoreNewReleases: (() -> Unit)? = null

    // large covers use the big discover layout
    private fun coverType(large: Boolean) = when (large) {
        true -> CoverType.DISCOVER_BIG
        false -> CoverType.DISCOVER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(viewModel.state) { state ->
            // report once the content replaces the loading indicator
            if (state.isLoaded && cntr_loading.visibility == View.VISIBLE) {
                viewModel.analytics.log(ContentLoadedEvent(viewModel.key))
            }
            cntr_content.visible(state.isLoaded)
            cntr_loading.visible(!state.isLoaded)
        }
        observe(viewModel.discover) { discover ->
            // recreate adapters with the configured cover size
            rv_recommendations.adapter = BooksAdapter(coverType(discover.coversLargeToday)) {
                viewModel.navigate(openBook(viewModel, it, HeadwayContext.FOR_YOU))
            }
            rv_new_releases.adapter = BooksAdapter(coverType(discover.coversLargeNew)) {
                viewModel.navigate(openBook(viewModel, it, HeadwayContext.NEW_RELEASES))
            }
            // Without these calls the fresh adapters would show nothing until the lists emitted
            // again.
            restoreRecommendations?.invoke()
            restoreNewReleases?.invoke()
        }
        observe(viewModel.streak) { streak_indicator_view.setStreak(it) }
        observe(viewModel.goalState) { streak_indicator_view.setGoalState(it) }
        observe(viewModel.insights) { insights ->
            (rv_daily_insights.adapter as DailyInsightsAdapter).apply {
                items = insights
                notifyDataSetChanged()
            }
            rv_daily_insights.visible(insights.isNotEmpty())
        }
        observe(viewModel.freeBook) { book ->
            img_free_book.loadCover(book.coverUrl(), 400)
        }
        observe(viewModel.freeBookVisible) { show ->
            btn_free_book.visible(show)
        }
        observe(viewModel.recommendations) { books ->
            restoreRecommendations = { (rv_recommendations.adapter as BooksAdapter).setItems(books) }
            (rv_recommendations.adapter as BooksAdapter).setItems(books)
            cntr_recommendations.visible(books.isNotEmpty())
            // A "see all" entry needs at least ten books: with 9 the container is disabled and the
            // button hidden, with 10 both are active.
            cntr_recommendations_all.isEnabled = books.size >= 10
            btn_recommendations_all.visible(books.size >= 10)
        }
        observe(viewModel.categories) { categories ->
            ctnr_categories_top_row.removeAllViews()
            ctnr_categories_bottom_row.removeAllViews()
            // One `LayoutParams` instance, with a `space_4` margin on every side, is shared by
            // every tile.
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = ctnr_categories_bottom_row.resources.getDimension(R.dimen.space_4).toInt()
            layoutParams.setMargins(margin, margin, margin, margin)

            categories.forEachIndexed { i: Int, categoryWithBooks: CategoryWithBooks ->
                val view = layoutInflater.inflate(R.layout.item_category, null)
                view.layoutParams = layoutParams
                view.tv_title.text = categoryWithBooks.category.localizedTitle()
                    .replace(" &", "\n&")
                view.img_selection.setImageURI(
                    categoryWithBooks.category.imageUrl()
                )
                view.setOnClickListener {
                    viewModel.expandSelection(categoryWithBooks)
                }
                // Tiles alternate between rows by index: 0, 2 and 4 go on top, 1 and 3 below, so
                // the top row holds one more tile when the count is odd.
                when (i % 2) {
                    0 -> ctnr_categories_top_row.addView(view)
                    1 -> ctnr_categories_bottom_row.addView(view)
                }
            }
            cntr_categories.visible(categories.isNotEmpty())
        }
        observe(viewModel.newReleases) { books ->
            restoreNewReleases = { (rv_new_releases.adapter as BooksAdapter).setItems(books) }
            (rv_new_releases.adapter as BooksAdapter).setItems(books)
            cntr_new_releases.visible(books.isNotEmpty())
            cntr_new_releases_all.isEnabled = books.size >= 10
            btn_new_releases_all.visible(books.size >= 10)
        }
        observe(viewModel.collections) { collections ->
            (rv_collections.adapter as CollectionsAdapter).apply {
                items = collections
                notifyDataSetChanged()
            }
            cntr_collections.visible(collections.isNotEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rv_daily_insights.adapter = DailyInsightsAdapter {
            // The tapped insight index travels as the "position" argument together with the view
            // model's key.
            val request = FragmentRequest(DailyInsightsFragment::class.java.name, viewModel.key)
            request.args.putInt("position", it)
            viewModel.navigate(request)
        }
        // create adapters
        val discoverCover = CoverType.DISCOVER_BIG
        // Big covers are used until the discover stream supplies the configured sizes.
        rv_recommendations.adapter = BooksAdapter(discoverCover) {
            viewModel.navigate(openBook(viewModel, it, HeadwayContext.FOR_YOU))
        }
        rv_new_releases.adapter = BooksAdapter(discoverCover) {
            viewModel.navigate(openBook(viewModel, it, HeadwayContext.NEW_RELEASES))
        }
        rv_collections.adapter = CollectionsAdapter {
            viewModel.navigate(
                openCollection(
                    viewModel,
                    it.collection.localized(Locale.getDefault().language).title,
                    it.books,
                    HeadwayContext.COLLECTIONS
                )
            )
        }

        // click listeners
        btn_search.setOnClickListener { viewModel.toSearch() }
        streak_indicator_view.setOnClickListener { viewModel.toStreak() }
        btn_free_book.setOnClickListener { viewModel.toBook() }
        cntr_recommendations_all.setOnClickListener { viewModel.toRecommendationsAllBooks() }
        cntr_new_releases_all.setOnClickListener { viewModel.toNewReleasesAllBooks() }
    }

}
