/*
 * Offer view model for the in-app payment screen that reports analytics by emitting events into
 * its event sink. Construction emits a view event and a context event. loadInitial emits one more
 * event and then posts PaymentAction. refreshProgress reports a progress value together with
 * subscriber status.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public abstract class PaymentViewModelBase extends BaseOfferViewModel {
    @Override
    public final void loadInitial() {
        AnalyticsContext context = this.baseContext;
        CoroutineHelper.emit(new AnalyticsEvent6(context, null, 6), getEventSink());
        postEvent(context, PaymentAction.INSTANCE);
    }

    public final void refreshProgress(int progress) {
        // Requires the analytics logger to be a WorkManagerHolder; any other type fails here with
        // ClassCastException.
        WorkManagerHolder workManagerHolder = (WorkManagerHolder) getAnalyticsLogger();
        CoroutineHelper.emit(new PaymentProgressEvent(this.baseContext, progress, workManagerHolder.isProSubscriber()), getEventSink());
    }

    public PaymentViewModelBase(PaymentLandingArgs args) {
        super(HeadwayContext.PAYMENT_IN_APP, args);
        args.getClass();
        CoroutineHelper.emit(new PaymentViewEvent(getContext(), null, false, null, 62), getEventSink());
        CoroutineHelper.emit(new PaymentContextEvent(getContext(), (byte) 0), getEventSink());
    }
}
