package feature.search

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnalyticsContextEvent
import unnamed.ContentManager
import unnamed.LiveDataHolder
import unnamed.SearchElasticBooksRepository
import unnamed.bx7

class SearchViewModel(
    private val searchElasticBooksRepository: SearchElasticBooksRepository,
    private val contentManager: ContentManager,
    private val analytics: Analytics,
    private val scheduler: bx7,
) : BaseViewModel(HeadwayContext.SEARCH) {

    val results = LiveDataHolder<List<BookResultViewEntity>>()

    override fun onReset() {
        // Each reset sends an analytics context event built from the current state.
        analytics.track(AnalyticsContextEvent(state, 27))
    }

}
