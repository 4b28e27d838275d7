package unnamed;

/**
 * A screen was shown to the user. Reported as the context's value followed by "_view"; kind tells apart the screens that
 * report it.
 */
public final class ScreenEvent extends Action {
    public final byte kind;

    public ScreenEvent(AnalyticsContext context, byte kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        return context.getValue() + "_view";
    }
}
