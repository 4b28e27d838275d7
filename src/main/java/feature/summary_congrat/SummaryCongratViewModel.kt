/*
 * Drives the post-summary congratulations screen: views push state into the public StateLiveData
 * fields, and onPause reads deckLiveData, ratingLiveData, listLiveData and book to save the deck,
 * ask for a store rating and track the rating event. On resume, only inside the remote promo
 * window, it raises flagState for new users without access. book must be assigned before the first
 * pause.
 */
package feature.summary_congrat

import java.util.concurrent.TimeUnit
import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.CongratRatingEvent
import unnamed.ContentManager
import unnamed.Flowable
import unnamed.FreeUsersFirstSummaryAndSpecialOfferConfigStore
import unnamed.LibraryManager
import unnamed.OneTimeOfferStore
import unnamed.PmfSurveyManager
import unnamed.PromoPeriodConfig
import unnamed.RateManager
import unnamed.RemoteConfig
import unnamed.RepetitionManager
import unnamed.Scheduler
import unnamed.StateLiveData
import unnamed.UserManager
import unnamed.WebSurveyStore
import unnamed.subscribeDefault
import unnamed.subscribeNext

class SummaryCongratViewModel(
    private val scheduler: Scheduler,
    private val analytics: Analytics,
    private val rateManager: RateManager,
    private val userManager: UserManager,
    private val accessManager: AccessManager,
    private val contentManager: ContentManager,
    private val billingManager: BillingManager,
    private val libraryManager: LibraryManager,
    private val pmfSurveyManager: PmfSurveyManager,
    private val repetitionManager: RepetitionManager,
    private val remoteConfig: RemoteConfig,
    private val oneTimeOfferStore: OneTimeOfferStore,
    private val webSurveyStore: WebSurveyStore,
    freeUsersFirstSummaryAndSpecialOfferConfigStore: FreeUsersFirstSummaryAndSpecialOfferConfigStore,
) : BaseViewModel(HeadwayContext.CONGRAT) {

    val sessionState = StateLiveData<Boolean>()
    val progressState = StateLiveData<Boolean>()
    val offerState = StateLiveData<Boolean>()
    val deckLiveData = StateLiveData<ToRepeatDeck>()
    val reviewState = StateLiveData<Boolean>()
    val signalState = StateLiveData<Any>()
    val flagState = StateLiveData<Boolean>()
    val ratingLiveData = StateLiveData<Int>()
    val listLiveData = StateLiveData<List<Any>>()

    /**
     * Read by onPause for the rating event; because it is lateinit, reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var book: Book

    init {
        freeUsersFirstSummaryAndSpecialOfferConfigStore.refresh()
    }

    fun <T> StateLiveData<T>.update(value: T) {
        emit(value)
    }

    override fun onPause() {
        super.onPause()

        // The deck is saved only when one was posted, and the subscription is registered with the
        // base view model.
        deckLiveData.value?.let { deck ->
            register(
                repetitionManager.update(deck)
                    .observeOn(scheduler)
                    .subscribeDefault()
            )
        }

        // An unset rating counts as 0, so there is no rate prompt and the event reports 0; a
        // rating of 4 or 5 opens the rate request, while 3 does not.
        val rating = ratingLiveData.value ?: 0

        if (rating >= 4) {
            rateManager.requestRate()
        }

        analytics.track(
            CongratRatingEvent(
                screenContext,
                book,
                rating,
                listLiveData.value,
                1,
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // only within the configured promo period
        with(remoteConfig.config(PromoPeriodConfig::class)) {
            val currentTimeMillis = System.currentTimeMillis()

            // Both ends are inclusive: with a start of 1000 and an end of 2000, a time of 2000
            // continues, while 2001 returns early and subscribes nothing.
            if (startDate > currentTimeMillis || currentTimeMillis > endDate) {
                return
            }
        }

        // Each combined pair is reduced to "no access and new user", and the filter passes only
        // true, so this stream only ever sets flagState to true.
        register(
            Flowable.i(
                accessManager.observeAccess(),
                userManager.user.observe().map {
                    // A user created five days ago has createdAt greater than now minus six days,
                    // so the user counts as new.
                    it.createdAt > System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6)
                },
            ) { hasAccess: Boolean, isNewUser: Boolean -> !hasAccess && isNewUser }
                .filter { it }
                .observeOn(scheduler)
                .map { it }
                .subscribeNext { flagState.update(it) }
        )
    }
}
