/*
 * A payment-landing view model that fills two state flows from the subscription offers found
 * through the analytics logger, and shows each flow read-only through a ReadOnlyStateFlow. When a
 * source is tracked, it also emits a payment view event that carries the journey's goal names.
 */
package unnamed;

import project.entity.old.system.JourneyData;

public final class JourneyDataViewModel extends PaymentLandingViewModel {

    public final JourneyData journeyData;
    public final i9d goalFlow;
    public final ReadOnlyStateFlow goalFlowReader;
    public final i9d titleFlow;
    public final ReadOnlyStateFlow titleFlowReader;

    public JourneyDataViewModel(PaymentLandingArgs args,
                                JourneyData journeyData) {
        super(args);
        this.journeyData = journeyData;
        this.goalFlow = StateFlowFactory.create(null);
        this.goalFlowReader = new ReadOnlyStateFlow(goalFlow, (byte) 3);
        this.titleFlow = StateFlowFactory.create(null);
        this.titleFlowReader = new ReadOnlyStateFlow(titleFlow, (byte) 3);
        // The product id of the offer found, or null when there is none, is passed to setSource.
        SubscriptionOfferDetails initialSub = SubscriptionOffers.findSubscriptionDetails(getAnalyticsLogger());
        String subscriptionProductId = null;
        if (initialSub != null) subscriptionProductId = initialSub.getProductId();
        setSource(subscriptionProductId);
        if (initialSub != null) {
            // Retry until the value is swapped in.
            Object current;
            do {
                current = goalFlow.getValue();
            } while (!goalFlow.k(current, initialSub));
        }
        // titleFlow is filled even when no offer is found, and findSubsPair runs again on every
        // pass of the retry loop.
        Object current;
        do {
            current = titleFlow.getValue();
        } while (!titleFlow.k(current, SubscriptionOffers.findSubsPair(getAnalyticsLogger())));
    }

    @Override
    public final void trackSource(String source) {
        super.trackSource(source);

        AnalyticsTrackerWrapper tracker = getContext();
        EventSink eventSink = getEventSink();
        PaymentViewEvent event = new PaymentViewEvent(tracker, source, false, journeyData.getGoalsNames(), 12);
        CoroutineHelper.emitEvent(event, eventSink);
    }
}
