package unnamed;

/** An analytics event in a context; see {@link Action}. */
public abstract class AnalyticsParams extends Action {
    public AnalyticsParams(AnalyticsContext context) {
        super(context);
    }
}
