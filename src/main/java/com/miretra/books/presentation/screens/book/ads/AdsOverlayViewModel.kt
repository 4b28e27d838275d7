/*
 * Backs an ads overlay: it starts in the IDLE state and, from construction on, watches the
 * subscription status on the main scheduler, emitting an access event when an active auto-renewing
 * subscription appears.
 */
package com.miretra.books.presentation.screens.book.ads

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.AdsManager
import unnamed.Analytics
import unnamed.ValueStream
import unnamed.subscribeNext

class AdsOverlayViewModel(
    accessManager: AccessManager,
    mainScheduler: Scheduler,
    val analytics: Analytics,
    val adsManager: AdsManager
) : BaseViewModel(HeadwayContext.ADS) {

    enum class State {
        IDLE, LOAD, ERROR
    }

    val overlayState: ValueStream<State> = ValueStream()
    val accessEvents: ValueStream<Any> = ValueStream()
    val visibility = ValueStream<Boolean>()

    init {
        overlayState.postValue(State.IDLE)
        // distinctUntilChanged drops a status equal to the previous one, so the same active status
        // emits only once; the subscription is passed to addDisposable.
        addDisposable(
            accessManager
                .subscriptionStatus()
                .observeOn(mainScheduler)
                .filter { it.isActive && it.isAutoRenewing }
                .distinctUntilChanged()
                .subscribeNext { accessEvents.postValue(Any()) }
        )
    }

}
