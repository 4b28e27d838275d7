package unnamed;

/** An analytics event in a context; see {@link Action}. */
public abstract class AnalyticsEvent3 extends Action {
    public AnalyticsEvent3(AnalyticsContext context) {
        super(context);
    }
}
