/*
 * Publishes whether the user's library holds any items as a Boolean in uiState, updated on every
 * library emission. An onboarding event is tracked each time the screen resumes.
 */
package feature.onboarding_journey.steps.books_in_library

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.LibraryManager
import unnamed.ScreenEvent as OnboardingViewItemListEvent
import unnamed.LiveDataHolder as StateLiveData

class JourneyBooksInLibraryViewModel(
    private val analytics: Analytics,
    libraryManager: LibraryManager,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.JOURNEY_BOOKS_IN_LIBRARY) {

    /**
     * Created without an initial value, so it stays empty until the library first emits.
     */
    val uiState = StateLiveData<Boolean>()

    init {
        val subscription = libraryManager.library()
            .observeOn(scheduler)
                        .map { items -> items.size }
            .map { count -> count > 0 }
            .subscribe { uiState.value = it }

        addDisposable(subscription)
    }

    override fun onResume() {
        analytics.track(OnboardingViewItemListEvent(headwayContext, 3))
    }
}
