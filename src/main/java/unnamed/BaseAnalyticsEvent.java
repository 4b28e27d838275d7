package unnamed;

/** An analytics event in a context; see {@link Action}. */
public abstract class BaseAnalyticsEvent extends Action {
    public BaseAnalyticsEvent(AnalyticsContext context) {
        super(context);
    }
}
