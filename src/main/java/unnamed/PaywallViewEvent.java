package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A paywall was shown, reported as "paywall_view" with the life goal the user chose in the
 * journey, if any. flag and kind tell apart the paywall variants that report it.
 */
public final class PaywallViewEvent extends Action {
    public final boolean flag;
    public final String lifeGoal;
    public final int kind;

    public PaywallViewEvent(AnalyticsContext context, boolean flag, String lifeGoal, int kind) {
        super(context);
        this.flag = flag;
        this.lifeGoal = lifeGoal;
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        return "paywall_view";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>(super.getParams());
        if (lifeGoal != null) {
            params.put("life_goal", lifeGoal);
        }
        return params;
    }
}
