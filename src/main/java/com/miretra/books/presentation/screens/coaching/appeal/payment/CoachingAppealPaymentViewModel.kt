package com.miretra.books.presentation.screens.coaching.appeal.payment

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.billing.entities.Inapp
import com.miretra.books.entity.system.CoachingOrder
import com.miretra.books.entity.system.CoachingQuestion
import com.miretra.books.presentation.BaseViewModel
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
import unnamed.h44
import unnamed.kw2
import unnamed.lw2
import unnamed.s75
import unnamed.tw2
import unnamed.vt3
import unnamed.xa3

class CoachingAppealPaymentViewModel(
    val analytics: Analytics,
    val coachingManager: CoachingManager,
    val appealData: CoachingAppealData,
    val billingManager: BillingManager,
    configService: ConfigService,
    scheduler: h44
) : BaseViewModel(HeadwayContext.COACHING_APPEAL_PAYMENT) {

    /**
     * This is the same object appealData exposes, so values passed to setTopic show up here.
     */
    val topicLiveData = appealData.topicLiveData

    val selectedInapp = s75<Inapp>()

    init {
        val ids = configService.coachingConfig().sku
        // first throws when no inapp matches the configured sku. The any check before it tests the
        // same match.
        addJob(
            vt3.e(
                tw2(
                    kw2(billingManager.inapps(ids).m(scheduler)) { inapps: List<Inapp> ->
                        inapps.any { inapp -> inapp.sku == ids }
                    }
                ) { inapps: List<Inapp> ->
                    inapps.first { inapp -> inapp.sku == ids }
                }
            ) { inapp: Inapp ->
                postValue(selectedInapp, inapp)
            }
        )
        addJob(
            vt3.b(
                lw2(
                    xa3(billingManager.purchases().m(scheduler)) { it.isNotEmpty() }
                        .h()
                        .b {
                            // selectedInapp must already hold a value when a non-empty purchase
                            // list arrives, or this !! throws.
                            analytics.logEvent(
                                CoachingAppealPurchaseEvent(context, selectedInapp.d()!!.sku, 1)
                            )
                        }
                ) {
                    // Needs the topic, all three answers, the user question and the email to be
                    // set earlier; any null throws. The expiry is two days: createdAt plus
                    // 172,800,000 ms. It comes from a second clock read, so it can be a few ms
                    // later.
                    coachingManager.createOrder(
                        CoachingOrder(
                            topicId = appealData.topic!!.id,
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
                            createdAt = System.currentTimeMillis(),
                            expirationTime = System.currentTimeMillis() +
                                    TimeUnit.DAYS.toMillis(2)
                        )
                    )
                }
            ) {
                showScreen(NavigationCommand(CoachingAppealCompletedScreen::class.java.name, context))
            }
        )
    }

    override fun onResume() {
        analytics.logEvent(CoachingAppealPaymentEvent(context, 2))
    }
}
