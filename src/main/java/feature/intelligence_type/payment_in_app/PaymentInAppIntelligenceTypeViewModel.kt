/*
 * Drives the in-app payment screen: at construction it publishes the stored in-app payment
 * settings and a list of filters, then subscribes to price, purchase-trigger, status and
 * charge-status streams from the repositories, each feeding a consumer or action built with this
 * view model. All subscriptions are registered through addDisposable. The filter list and price
 * ids come from user settings read only during construction, so later changes to those settings do
 * not reach an existing instance. loadData dispatches a screen-view event followed by an in-app
 * paywall event.
 */
package feature.intelligence_type.payment_in_app

import project.analytics.events.HeadwayContext
import project.entity.system.IntelligenceType
import project.entity.system.PaymentInApp
import project.presentation.BaseViewModel
import unnamed.DistinctStream
import unnamed.EventStream
import unnamed.FilterInterface
import unnamed.FilteringStream
import unnamed.FunctionWrapper
import unnamed.InAppChargeStatusConsumer
import unnamed.InAppChargeStatusFilter
import unnamed.InAppOffersConsumer
import unnamed.InAppOffersMapper
import unnamed.InAppPaywallViewedEvent
import unnamed.InAppPurchaseFilter
import unnamed.InAppPurchaseHandler
import unnamed.InAppPurchaseMapper
import unnamed.InAppPurchaseResultConsumer
import unnamed.InAppStatusAction
import unnamed.IntelligenceTypeRepository
import unnamed.MainScheduler
import unnamed.MapperWrapper
import unnamed.MappingResult
import unnamed.MappingStream
import unnamed.PaymentRepository
import unnamed.PredicateWrapper
import unnamed.RxSubscriptions
import unnamed.ScreenViewedEvent
import unnamed.StateData
import unnamed.SubscriptionPrices
import unnamed.UserSettings

class PaymentInAppIntelligenceTypeViewModel(
    val userSettings: UserSettings,
    scheduler: MainScheduler,
    paymentRepository: PaymentRepository,
    val events: EventStream,
    val intelligenceTypeRepository: IntelligenceTypeRepository
) :
    BaseViewModel(HeadwayContext.PAYMENT_IN_APP) {

    val paymentInApp = StateData<PaymentInApp>()
    val closeEvent = StateData<SubscriptionPrices>()
    val filters = StateData<List<FilterInterface>>()

    init {
        BaseViewModel.update(paymentInApp, userSettings.getPaymentInApp())

        // Starts from every FilterInterface value and always drops REPETITION; OFFLINE is dropped
        // too unless lockedOffline is true, so lockedOffline true yields all values except
        // REPETITION.
        val newFilters = FilterInterface.values().toMutableList()
        newFilters.remove(FilterInterface.REPETITION)
        if (!userSettings.getKnowledgeBase().lockedOffline) newFilters.remove(
            FilterInterface.OFFLINE
        )

        BaseViewModel.update(filters, newFilters)

        val threeMonthSubscription: String
        val monthlySubscription: String
        val yearlySubscription: String
        // Group A is offered three-month, monthly and yearly plans; other groups get weekly, monthly and three-month
        if (userSettings.getUser().group == IntelligenceType.Group.A) {
            threeMonthSubscription = userSettings.getUser().threeMonthSubscription
            monthlySubscription = userSettings.getUser().monthlySubscription
            yearlySubscription = userSettings.getUser().yearlySubscription
        } else {
            // The slots keep their three-month, monthly and yearly names, but in this branch they
            // hold the weekly, monthly and three-month ids.
            threeMonthSubscription = userSettings.getUser().weeklySubscription
            monthlySubscription = userSettings.getUser().monthlySubscription
            yearlySubscription = userSettings.getUser().threeMonthSubscription
        }
        val prices = intelligenceTypeRepository
            .getPrices(threeMonthSubscription, monthlySubscription, yearlySubscription)
            .subscribeOn(scheduler)
        // The mapper receives the same ids in the same order as the price request above.
        val offersMapper = InAppOffersMapper(threeMonthSubscription, monthlySubscription, yearlySubscription)
        addDisposable(
            RxSubscriptions.subscribeSingle(
                MappingResult(prices, FunctionWrapper(27, offersMapper)),
                InAppOffersConsumer(this)
            )
        )

        val triggers = intelligenceTypeRepository.getTrigger().observeOn(scheduler)
        val distinctTriggers = DistinctStream(FilteringStream(triggers, FunctionWrapper(28, InAppPurchaseFilter.INSTANCE)))
        val mappedTriggers = MappingStream(distinctTriggers, FunctionWrapper(29, InAppPurchaseMapper.INSTANCE))
        // Triggers are filtered, deduplicated and mapped before each one is flat-mapped into the
        // purchase handler's stream; the merged results reach a single consumer.
        addDisposable(
            RxSubscriptions.subscribeStream(
                mappedTriggers.flatMap(MapperWrapper(28, InAppPurchaseHandler(this))),
                InAppPurchaseResultConsumer(this)
            )
        )
        addDisposable(
            RxSubscriptions.subscribeCompletable(
                intelligenceTypeRepository.getStatus().subscribeOn(scheduler),
                InAppStatusAction(this)
            )
        )

        val chargeStatus = paymentRepository.getChargeStatus().observeOn(scheduler)
        addDisposable(
            RxSubscriptions.subscribeStream(
                DistinctStream(FilteringStream(chargeStatus, PredicateWrapper(0, InAppChargeStatusFilter.INSTANCE))),
                InAppChargeStatusConsumer(this)
            )
        )
    }

    override fun loadData() {
        // Both events use headwayContext; the screen-view event is dispatched first.
        val screenViewed = ScreenViewedEvent(headwayContext, false, null, 14)
        val events = this.events
        events.dispatch(screenViewed)
        events.dispatch(InAppPaywallViewedEvent(headwayContext))
    }
}
