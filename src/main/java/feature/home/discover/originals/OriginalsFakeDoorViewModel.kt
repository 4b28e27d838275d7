/*
 * Publishes a text built from the current user's profile id and tracks one OriginalsEvent when the
 * screen is created. The init block subscribes to the user stream, skips consecutive equal users,
 * and rewrites textLiveData on the given scheduler for each new user. The subscription is handed
 * to addDisposable.
 */
package feature.home.discover.originals

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics as AnalyticsTracker
import unnamed.OriginalsEvent
import unnamed.OriginalsState
import unnamed.UserManager
import unnamed.UserPropertiesStore
import unnamed.profile
import io.reactivex.rxjava3.core.Scheduler
import unnamed.subscribeFlowable
import unnamed.LiveDataHolder

class OriginalsFakeDoorViewModel(
    userManager: UserManager, private val userPropertiesStore: UserPropertiesStore,
    scheduler: Scheduler, private val analytics: AnalyticsTracker,
) : BaseViewModel(HeadwayContext.COMMON) {
    val stateLiveData = LiveDataHolder(OriginalsState.INITIAL)
    val textLiveData = LiveDataHolder("")
    val eventLiveData = LiveDataHolder<String>()

    init {
        addDisposable(
            userManager.observeUser().distinctUntilChanged().observeOn(scheduler)
                .subscribeFlowable {
                    textLiveData.update("I am " + it.profile.id)
                }
        )
    }

    override fun onCreate() {
        analytics.track(OriginalsEvent(headwayContext, 2))
    }
}
