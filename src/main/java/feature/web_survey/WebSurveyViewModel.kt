/*
 * Backs the web survey screen: it takes the first user emitted, switches to the given scheduler
 * and passes that user, along with redirectUrl, to an indexed callback.
 */
package feature.web_survey

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.IndexedCallback
import unnamed.LiveDataHolder
import unnamed.RxSubscribers
import unnamed.Scheduler
import unnamed.UserManager
import unnamed.UserManagerImpl
import unnamed.WebSurveyStore

class WebSurveyViewModel(
    val url: String,

    redirectUrl: String,

    val analytics: Analytics,

    val webSurveyStore: WebSurveyStore,

    userManager: UserManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.WEB_SURVEY) {

    val loadingState = LiveDataHolder<Boolean>()

    init {
        val user = (userManager as UserManagerImpl).observeUser()
        // firstOrError ends after one user; if the stream completes without emitting, the single
        // fails with NoSuchElementException.
        val single = user.firstOrError().observeOn(scheduler)
        trackJob(RxSubscribers.subscribeSingle(single, IndexedCallback(18, this, redirectUrl)))
    }
}
