/*
 * Tracks the current page of the benefits pager and logs a page view for each page that is set.
 * The init block sets page 0, so the first page is logged before any user action.
 */
package feature.intelligence_type.benefit

import project.analytics.events.HeadwayContext

import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.LiveState
import unnamed.PageViewEvent

class IntelligenceTypeBenefitsViewModel(val interactor: Analytics) :
    BaseViewModel(HeadwayContext.INTELLIGENCE_TYPE_BENEFITS) {
    val index = LiveState<Int>()

    init {
        setPage(0)
    }

    fun setPage(page: Int?) {
        // A null page is ignored: nothing is logged and the index is left unchanged. Page 2 is
        // logged as 3.
        page?.let {
            // pages are reported one-based
            interactor.log(PageViewEvent(context, it + 1, 0))
            index.update(it)
        }
    }
}
