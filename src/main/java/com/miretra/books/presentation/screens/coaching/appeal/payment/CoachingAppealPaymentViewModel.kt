/*
 * Sells the coaching appeal as one in-app product and, once a purchase appears, turns the shared
 * appeal data into a coaching order. Construction starts two subscriptions, both registered with
 * addDisposable and observed on the given scheduler. The first finds the configured product in the
 * billing list and stores it in selectedInapp. The second waits for the first non-empty purchase
 * list, logs a purchase event using selectedInapp, creates the order, then emits navigation to the
 * completed screen.
 */
package com.miretra.books.presentation.screens.coaching.appeal.payment

import project.analytics.events.HeadwayContext
import project.billing.entities.Inapp
import project.entity.system.CoachingOrder
import project.entity.system.CoachingQuestion
import project.presentation.BaseViewModel
import com.miretra.books.presentation.screens.coaching.appeal.CoachingAppealData
import java.util.concurrent.TimeUnit
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.CoachingAppealCompletedScreen
import unnamed.CoachingAppealPaymentEvent
import unnamed.CoachingAppealPurchaseEvent
import unnamed.CoachingManager
import unnamed.ConfigService
import unnamed.NavigationCommand
import unnamed.CoachingConfig
import unnamed.LiveDataHolder
import unnamed.Scheduler
import unnamed.emitEffect

class CoachingAppealPaymentViewModel(
    val analytics: Analytics,
    val coachingManager: CoachingManager,
    val appealData: CoachingAppealData,
    val billingManager: BillingManager,
    configService: ConfigService,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.COACHING_APPEAL_PAYMENT) {

    /**
     * This is the shared data's own holder, so a topic chosen on an earlier screen shows up here.
     */
    val topicLiveData = appealData.topicLiveData

    /**
     * Created empty, and filled only when a billing list contains the configured sku.
     */
    val selectedInapp = LiveDataHolder<Inapp>()

    init {
        val ids = configService.get(CoachingConfig::class).sku
        // Lists without the configured sku are dropped, leaving selectedInapp unchanged; first
        // cannot throw because the filter already found a match.
        addDisposable(
            billingManager.inapps(ids).observeOn(scheduler).filter { inapps: List<Inapp> ->
                inapps.any { inapp -> inapp.sku == ids }
            }.map { inapps: List<Inapp> ->
                inapps.first { inapp -> inapp.sku == ids }
            }.subscribe { inapp: Inapp ->
                assignValue(selectedInapp, inapp)
            }
        )
        // firstElement takes only the first non-empty purchase list and then ends, so at most one
        // order is created per view model; empty lists are ignored.
        addDisposable(
                    billingManager.purchases().observeOn(scheduler).filter { it.isNotEmpty() }
                        .firstElement()
                        .doOnSuccess {
                            // Throws if no matching product reached selectedInapp before the
                            // purchase arrived.
                            analytics.logEvent(
                                CoachingAppealPurchaseEvent(context, selectedInapp.value!!.sku, 1)
                            )
                        }
                .flatMapCompletable {
                    // Needs the topic, all three answers, the user question and the email to be
                    // set earlier; any null throws. The expiry is two days: orderTime plus
                    // 172,800,000 ms. It comes from a second clock read, so it can be a few ms
                    // later.
                    coachingManager.createOrder(
                        CoachingOrder(
                            topic = appealData.topic!!.id,
                            questions = listOf(
                                CoachingQuestion(
                                    appealData.topic!!.question1,
                                    appealData.question1Answer!!
                                ),
                                CoachingQuestion(
                                    appealData.topic!!.question2,
                                    appealData.question2Answer!!
                                ),
                                CoachingQuestion(
                                    appealData.topic!!.question3,
                                    appealData.question3Answer!!
                                )
                            ),
                            userQuestion = appealData.userQuestion!!,
                            email = appealData.email!!,
                            orderTime = System.currentTimeMillis(),
                            deadlineTime = System.currentTimeMillis() +
                                    TimeUnit.DAYS.toMillis(2)
                        )
                    )
                }
            .subscribe {
                // Runs only after createOrder completes.
                emitEffect(NavigationCommand(CoachingAppealCompletedScreen::class.java.name, context))
            }
        )
    }

    /**
     * Logs the payment screen event each time the screen resumes.
     */
    override fun onResume() {
        analytics.logEvent(CoachingAppealPaymentEvent(context, 2))
    }
}
