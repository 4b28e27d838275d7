/*
 * Backs the newer congratulations screen: it loads the book by id, sends one view event once the
 * load has ended and the screen is shown, and marks the one-time offer active when the banner
 * config allows it. The book subscription, onShown and trackViewEvent coordinate through the
 * isTracked, isResumed and isShown flags, so the two triggers can arrive in either order.
 */
package feature.summary_congrat_new

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.CongratViewEvent
import unnamed.ContentManager
import unnamed.FreeUsersFirstSummaryAndSpecialOfferConfigStore
import unnamed.LibraryManager
import unnamed.OfferBannerConfig
import unnamed.OneTimeOfferStore
import unnamed.RateManager
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.StateLiveData
import unnamed.subscribeNext
import unnamed.t00

class CongratViewModel(
    bookId: String,
    contentManager: ContentManager,
    private val libraryManager: LibraryManager,
    private val rateManager: RateManager,
    private val billingManager: BillingManager,
    oneTimeOfferStore: OneTimeOfferStore,
    freeUsersFirstSummaryAndSpecialOfferConfigStore: FreeUsersFirstSummaryAndSpecialOfferConfigStore,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig,
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.CONGRAT) {

    /**
     * Only the offer stream in init writes this, and it only ever sets it to true; nothing here
     * resets it.
     */
    var isOfferActive = false
    var feedbackText: String? = null
    private var isResumed = false
    private var isShown = false
    private var isTracked = false

    private val bookLiveData = StateLiveData<Book>()

    val ratingLiveData = StateLiveData(0)
    var ratingItems: List<Any> = emptyList()
    var allItems: List<Any> = emptyList()

    init {
        register(
            contentManager.book(bookId)
                .observeOn(scheduler)
                .subscribe(
                    {
                        bookLiveData.emit(it)
                        isTracked = true
                        trackViewEvent()
                    },
                    {
                        // A failed load also sets isTracked, so the view event is still sent, with
                        // whatever bookLiveData holds.
                        isTracked = true
                        trackViewEvent()
                    },
                )
        )

        freeUsersFirstSummaryAndSpecialOfferConfigStore.refresh()

        with(remoteConfig.config(OfferBannerConfig::class)) {
            if (isShowBannerToUnsubscribedUsers) {
                // The subject is handed to the offer source, and only the true values it carries
                // reach isOfferActive, on the scheduler.
                t00<Boolean>().also { subject ->
                    oneTimeOfferStore.offerSource.g(subject)

                    register(
                        subject.i()
                            .filter { it }
                            .observeOn(scheduler)
                            .subscribeNext { isOfferActive = it }
                    )
                }
            }
        }
    }

    override fun onShown() {
        isResumed = true

        trackViewEvent()
    }

    // sends the view event once, after the book request finished and the screen is shown
    fun trackViewEvent() {
        // Trace: the book arrives first, so isTracked is true but isResumed is false and the call
        // returns; onShown then sets isResumed and the event is sent; after that, isShown makes
        // every further call return.
        if (isShown || !isTracked || !isResumed) {
            return
        }

        analytics.track(
            CongratViewEvent(
                headwayContext,
                bookLiveData.value,
                2,
            )
        )

        isShown = true
    }

    private val isRatedHighly: Boolean
        get() = getRating >= 4

    private val getRating: Int
        get() = ratingLiveData.value ?: 0
}
