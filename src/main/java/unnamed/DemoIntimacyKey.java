/*
 * An action whose key ends in 1 when built with any nonzero value, and 0 otherwise.
 */
package unnamed;

public final class DemoIntimacyKey
extends Action {
    public final boolean isDemo;

    public DemoIntimacyKey(AnalyticsContext analyticsContext, int demo) {
        super(analyticsContext);
        this.isDemo = demo != 0;
    }

    @Override
    public final String buildKey() {
        return "journey_intimacy_coach_demo_" + (this.isDemo ? 1 : 0);
    }
}
