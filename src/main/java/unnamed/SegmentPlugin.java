package unnamed;

/**
 * Defines a plugin that can be attached, queried, reset and bound to an analytics instance.
 */
public interface SegmentPlugin {
    void attach(tj plugin);

    boolean isEnabled();

    void reset();

    void setAnalytics(com.segment.analytics.kotlin.core.a analytics);
}
