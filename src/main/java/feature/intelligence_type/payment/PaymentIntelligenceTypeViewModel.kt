/*
 * Builds the payment screen's state by subscribing, at construction, to repository streams for
 * prices, purchase triggers, status, charge status and account type, each handed to a consumer or
 * action built with this view model. Every subscription goes through addDisposable, so its
 * lifetime follows the base view model's disposable handling. Prices are requested for three
 * product ids picked by the user's group, and the same ids configure the offers mapper. Purchase
 * triggers pass through a filter, a distinct wrapper and a mapper before being flat-mapped through
 * a handler. loadData only dispatches analytics events.
 */
package feature.intelligence_type.payment

import feature.intelligence_type.IntelligenceTypeHeadwayContext
import project.entity.system.IntelligenceType
import project.presentation.BaseViewModel
import unnamed.AccountTypeConsumer
import unnamed.AccountTypeMapper
import unnamed.ChargeStatusConsumer
import unnamed.ChargeStatusFilter
import unnamed.DistinctStream
import unnamed.EventStream
import unnamed.FilteringStream
import unnamed.FunctionWrapper
import unnamed.IntelligenceTypeRepository
import unnamed.MainScheduler
import unnamed.MapperWrapper
import unnamed.MappingResult
import unnamed.MappingStream
import unnamed.OffersConsumer
import unnamed.OffersMapper
import unnamed.PaymentRepository
import unnamed.PaywallViewedEvent
import unnamed.PurchaseFilter
import unnamed.PurchaseHandler
import unnamed.PurchaseMapper
import unnamed.PurchaseResultConsumer
import unnamed.RxSubscriptions
import unnamed.ScreenViewedEvent
import unnamed.StateData
import unnamed.StatusAction
import unnamed.SubscriptionPrices
import unnamed.SubscriptionRepository
import unnamed.TransformingStream
import unnamed.UserSettings

class PaymentIntelligenceTypeViewModel(
    val intelligenceTypeRepository: IntelligenceTypeRepository,
    val events: EventStream,
    subscriptionRepository: SubscriptionRepository,
    userSettings: UserSettings,
    paymentRepository: PaymentRepository,
    scheduler: MainScheduler,
) :
    BaseViewModel(IntelligenceTypeHeadwayContext.PAYMENT_INTELLIGENCE_TYPE) {
    val closeEvent = StateData<SubscriptionPrices>()
    val progress = StateData<Int>()

    init {
        val threeMonthSubscription: String
        val monthlySubscription: String
        val yearlySubscription: String
        // Group A is offered three-month, monthly and yearly plans; other groups get weekly, monthly and three-month
        if (userSettings.getUser().group == IntelligenceType.Group.A) {
            threeMonthSubscription = userSettings.getUser().threeMonthSubscription
            monthlySubscription = userSettings.getUser().monthlySubscription
            yearlySubscription = userSettings.getUser().yearlySubscription
        } else {
            // Outside group A the local names no longer match their products:
            // threeMonthSubscription carries the weekly id and yearlySubscription the three-month
            // id, in that slot order.
            threeMonthSubscription = userSettings.getUser().weeklySubscription
            monthlySubscription = userSettings.getUser().monthlySubscription
            yearlySubscription = userSettings.getUser().threeMonthSubscription
        }
        // The three ids go to getPrices and to OffersMapper in the same order, so the mapper is
        // configured with exactly the ids whose prices were requested.
        val prices = intelligenceTypeRepository
            .getPrices(threeMonthSubscription, monthlySubscription, yearlySubscription)
            .subscribeOn(scheduler)
        val offersMapper = OffersMapper(threeMonthSubscription, monthlySubscription, yearlySubscription)
        addDisposable(
            RxSubscriptions.subscribeSingle(
                MappingResult(prices, FunctionWrapper(22, offersMapper)),
                OffersConsumer(this)
            )
        )

        // Triggers use observeOn, so emissions are delivered on the scheduler, whereas prices and
        // status use subscribeOn, which puts the subscription work on it.
        val triggers = intelligenceTypeRepository.getTrigger().observeOn(scheduler)
        val distinctTriggers = DistinctStream(FilteringStream(triggers, FunctionWrapper(23, PurchaseFilter.INSTANCE)))
        val mappedTriggers = MappingStream(distinctTriggers, FunctionWrapper(24, PurchaseMapper.INSTANCE))
        addDisposable(
            RxSubscriptions.subscribeStream(
                mappedTriggers.flatMap(MapperWrapper(27, PurchaseHandler(this))),
                PurchaseResultConsumer(this)
            )
        )
        addDisposable(
            RxSubscriptions.subscribeCompletable(
                intelligenceTypeRepository.getStatus().subscribeOn(scheduler),
                StatusAction(this)
            )
        )

        val chargeStatus = paymentRepository.getChargeStatus().observeOn(scheduler)
        addDisposable(
            RxSubscriptions.subscribeStream(
                DistinctStream(FilteringStream(chargeStatus, FunctionWrapper(25, ChargeStatusFilter.INSTANCE))),
                ChargeStatusConsumer(this)
            )
        )

        val accountType = subscriptionRepository.subscriptionAccountType().observeOn(scheduler)
        addDisposable(
            RxSubscriptions.subscribeTransformed(
                TransformingStream(accountType, FunctionWrapper(26, AccountTypeMapper.INSTANCE)),
                AccountTypeConsumer(this)
            )
        )
    }

    override fun loadData() {
        // The context is read once so both dispatched events carry the same value; the screen-view
        // event is sent before the paywall event.
        val context = screenContext
        val screenViewed = ScreenViewedEvent(context, false, null, 14)
        val events = this.events
        events.dispatch(screenViewed)
        events.dispatch(PaywallViewedEvent(context))
    }
}
