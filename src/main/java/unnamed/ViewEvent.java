package unnamed;

/**
 * A screen was shown to the user, reported as the context's value followed by "_view"; kind tells
 * apart the screens that report it.
 */
public final class ViewEvent extends Action {
    public final byte kind;

    public ViewEvent(AnalyticsContext context, byte kind) {
        super(context);
        this.kind = kind;
    }

    public ViewEvent(AnalyticsContext context) {
        this(context, (byte) 0);
    }

    @Override
    public String getEventName() {
        return context.getValue() + "_view";
    }
}
