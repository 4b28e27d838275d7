package unnamed;

/**
 * The user reached a context, e.g. a tab or a dialog; reported as the context's value followed by
 * "_view". kind tells apart the places that report it.
 */
public final class ContextEvent extends Action {
    public final byte kind;

    public ContextEvent(AnalyticsContext context, byte kind) {
        super(context);
        this.kind = kind;
    }

    public ContextEvent(AnalyticsContext context) {
        this(context, (byte) 0);
    }

    @Override
    public String getEventName() {
        return context.getValue() + "_view";
    }
}
