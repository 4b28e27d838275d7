/*
 * Runs a special-offer countdown and tracks billing and access state, publishing everything
 * through LiveData fields. The offer end time is read from the store's preferences, or written
 * there on first use. A one-second interval then turns that end time into remaining milliseconds.
 * Product queries, subscription state, billing events and billing updates all write the single
 * loadingState field, so whichever emits last decides its value. Properties and the init block run
 * in declaration order, so init can use offerEndTime and timerSubscription.
 */
package feature.special_offer.timer

import java.lang.System.currentTimeMillis
import java.util.concurrent.TimeUnit
import project.analytics.events.HeadwayContext
import project.analytics.events.payments.OfferType
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.MutableLiveData
import unnamed.Observable
import unnamed.OfferTimerStore
import unnamed.OfferViewEvent
import unnamed.Scheduler
import unnamed.putLong
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.subscribeNext
import unnamed.subscribeSuccess

class SpecialOfferTimerViewModel(
    val sku: String,
    private val billingManager: BillingManager,
    private val analytics: Analytics,
    offerTimerStore: OfferTimerStore,
    accessManager: AccessManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_OFFER) {
    /**
     * Stays uninitialized until the first subscribed state arrives, so reading it earlier throws.
     */
    lateinit var subscriptionState: SubscriptionState

    val loadingState = MutableLiveData<Boolean>()
    val remainingTime = MutableLiveData<Long>()
    val hasActiveTimer = MutableLiveData<Boolean>()

    // The end time is stored on first launch so the countdown survives restarts.
    private val offerEndTime: Long = offerTimerStore.preferences.getLong("offer_end_time", -1)
        .takeIf { it != -1L }
        ?: (currentTimeMillis() + offerTimerStore.delayMillis).also {
            // -1 marks a missing value; with now at 1,000,000 and delayMillis 600,000 the stored
            // end is 1,600,000, and later launches reuse it.
            offerTimerStore.preferences.putLong("offer_end_time", it)
        }

    /**
     * Subscribes as soon as the property is created; interval first emits after one second, so
     * init sets remainingTime itself.
     */
    private val timerSubscription = Observable.interval(1, TimeUnit.SECONDS)
        .map { offerEndTime - currentTimeMillis() }
        .subscribeOn(Schedulers.io())
        .observeOn(scheduler)
        .subscribeNext { remainingTime.value = it }

    init {
        // With end 1,600,000 and now 1,300,000 this shows 300,000 ms; an end already passed
        // disposes the interval and publishes no time.
        if (offerEndTime > currentTimeMillis()) {
            addDisposable(timerSubscription)
            remainingTime.value = offerEndTime - currentTimeMillis()
            hasActiveTimer.value = true
        } else {
            timerSubscription.dispose()
            hasActiveTimer.value = false
        }

        // Loading clears only when the query returns at least one product; an empty list leaves it
        // unchanged.
        addDisposable(
            billingManager.queryProducts(sku)
                .observeOn(scheduler)
                .filter { products -> products.isNotEmpty() }
                .map { products -> products.first() }
                .subscribeSuccess { loadingState.value = false }
        )

        // Keeps only the first subscribed state, stores it, then clears loading.
        addDisposable(
            billingManager.subscriptionState()
                .observeOn(scheduler)
                .filter { state -> state.isSubscribed }
                .firstElement()
                .doOnSuccess { subscriptionState = it }
                .subscribeSuccess { loadingState.value = false }
        )

        addDisposable(
            billingManager.events()
                .observeOn(scheduler)
                .subscribeNext { loadingState.value = it }
        )

        addDisposable(
            billingManager.updates()
                .observeOn(scheduler)
                .subscribeNext { loadingState.value = false }
        )

        // The first true access value hides the timer; later values are ignored.
        addDisposable(
            accessManager.access()
                .observeOn(scheduler)
                .filter { it }
                .firstElement()
                .subscribeSuccess { hasActiveTimer.value = false }
        )
    }

    override fun onCreate() {
        analytics.track(
            OfferViewEvent(
                headwayContext,
                OfferType.DEFAULT
            )
        )
    }
}
