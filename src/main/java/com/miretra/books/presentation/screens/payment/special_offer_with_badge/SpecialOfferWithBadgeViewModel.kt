/*
 * Runs the badge variant of the special-offer payment screen: in init it subscribes to billing,
 * config and access streams, observes each on the injected scheduler and registers it with track.
 * The first non-empty purchase stores and reports its sku, response codes become close events, and
 * the latest subscription state is cached for later reads. The intro challenge check can exit the
 * screen, the mainSingle product is looked up and published to mainSingleOffer, and the screen
 * closes as soon as the user has access.
 */
package com.miretra.books.presentation.screens.payment.special_offer_with_badge

import project.analytics.events.HeadwayContext
import project.analytics.events.payments.OfferType
import com.miretra.books.billing.entities.Subscription
import project.billing.entities.SubscriptionState
import project.entity.system.SpecialOfferConfig
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.ClosePaymentBackButtonViewEvent
import unnamed.ClosePaymentDialogDefaultWindowViewEvent
import unnamed.ConfigService
import unnamed.EventStream
import unnamed.FilteredMaybe
import unnamed.FilteredSingle
import unnamed.IntroChallengeManager
import unnamed.LiveValue
import unnamed.MappedMaybe
import unnamed.PaymentSubscribeViewEvent
import unnamed.Scheduler
import unnamed.StreamFilter
import unnamed.UserManager
import unnamed.UserPropertiesStore
import unnamed.exitCommand
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.close
import unnamed.getCurrent
import unnamed.navigate
import unnamed.track
import unnamed.update

class SpecialOfferWithBadgeViewModel(
    introChallengeManager: IntroChallengeManager,
    accessManager: AccessManager,
    userManager: UserManager,
    private val userPropertiesStore: UserPropertiesStore,
    private val billingManager: BillingManager,
    private val configService: ConfigService,
    private val analytics: Analytics,
    private val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_OFFER) {

    val primaryOffer = LiveValue<Subscription>()
    val mainSingleOffer = LiveValue<Subscription>()
    val offerConfig = LiveValue<SpecialOfferConfig>()
    /**
     * Set by each subscriptionState() emission; a read before the first one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionState: SubscriptionState

    init {
        val purchases = billingManager.purchases().observeOn(scheduler)
        val firstPurchase = StreamFilter(purchases) { it.isNotEmpty() }.firstElement()
        // The sku of the first purchase in the first non-empty list is saved to
        // userPropertiesStore in doOnSuccess, which runs before the subscribe event is posted; any
        // later purchase lists are not handled.
        track(subscribeMaybe(MappedMaybe(firstPurchase) { it.first().sku }
            .doOnSuccess { sku -> userPropertiesStore.setPurchasedSku(sku) }) { sku ->
            analytics.post(
                PaymentSubscribeViewEvent(
                    context,
                    sku,
                    2
                )
            )
        })

        track(subscribeObservable(billingManager.responseCodes().observeOn(scheduler)) {
            analytics.post(ClosePaymentBackButtonViewEvent(it))
        })

        track(subscribeObservable(billingManager.subscriptionState().observeOn(scheduler)) {
            subscriptionState = it
        })

        val introChallengeConfig = configService.getCurrent().introChallengeConfig
        // Skipped entirely when the challenge is off for both premium and free users; otherwise
        // only the first shouldExtend result counts, and only true leads to the exit command.
        if (introChallengeConfig.availableForPremium || introChallengeConfig.availableForFree) {
            val needExtend = EventStream.combineLatest(
                accessManager.hasNotAccess(),
                userManager.getRegisterTime(introChallengeConfig.activationTime),
                introChallengeManager::shouldExtend
            ).firstElement()
            track(subscribeMaybe(FilteredMaybe(needExtend) { it }.observeOn(scheduler)) {
                navigate(exitCommand())
            })
        }

        val mainSingle = configService.getOfferProducts().mainSingle
        val subscriptions = billingManager.getSubscriptions(mainSingle).observeOn(scheduler)
        // The list passes only if it contains the mainSingle sku, which keeps the first call below
        // from throwing; a list lacking it leaves mainSingleOffer unset.
        val matching = FilteredSingle(subscriptions) { list -> list.any { it.sku == mainSingle } }
        track(subscribeMaybe(MappedMaybe(matching) { list -> list.first { it.sku == mainSingle } }) { subscription ->
            update(mainSingleOffer, subscription)
        })

        val accessStatus = accessManager.hasNotAccess().observeOn(scheduler)
        // Closes the screen on the first emission where hasNotAccess is false, meaning the user
        // has access; an earlier true value is skipped.
        track(subscribeMaybe(StreamFilter(accessStatus) { hasNotAccess -> !hasNotAccess }.firstElement()) {
            close()
        })
    }

    /**
     * Only posts the close-dialog event with the default offer type; the screen itself is not
     * closed here.
     */
    fun onClose() {
        analytics.post(
            ClosePaymentDialogDefaultWindowViewEvent(
                headwayContext,
                OfferType.DEFAULT
            )
        )
    }
}
