package unnamed;

public final class ReceiverHolder extends LifecycleAwareComponent {
    public ReceiverHolder(AnalyticsContext analyticsContext, PaymentLandingArgs landingArgs, AutoCloseable[] closeables) {
        super(analyticsContext, landingArgs, closeables);
    }

    /**
     * Bound to the ON_START event through the annotation, but does nothing.
     */
    @Override
    @ed9(ml7.ON_START)
    public void onStart() {
    }
}
