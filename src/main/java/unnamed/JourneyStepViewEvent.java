package unnamed;

/**
 * A step of the onboarding journey was shown. Reported as the context's value followed by "_view"; kind tells apart the screens that
 * report it.
 */
public final class JourneyStepViewEvent extends Action {
    public final byte kind;

    public JourneyStepViewEvent(AnalyticsContext context, byte kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        return context.getValue() + "_view";
    }
}
