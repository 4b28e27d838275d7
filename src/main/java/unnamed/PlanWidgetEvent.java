/*
 * Base analytics event for plan widget actions. Every subclass reports the event name
 * plan_widget_action and adds plan and progress fields to the parameters that Action builds.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PlanWidgetEvent extends Action {
    public final String action;
    public final int finishedSteps;
    public final String planName;
    public final String plainId;
    public final Integer position;
    public final int totalSteps;

    @Override
    public final String getEventName() {
        return "plan_widget_action";
    }

    public PlanWidgetEvent(AnalyticsContext analyticsContext, String action, String plainId, String planName, Integer position, int totalSteps, int finishedSteps) {
        super(analyticsContext);
        this.action = action;
        this.plainId = plainId;
        this.planName = planName;
        this.position = position;
        this.totalSteps = totalSteps;
        this.finishedSteps = finishedSteps;
    }

    @Override
    public Map buildParams() {
        Map buildParams = super.buildParams();
        // The puts go into a copy, leaving the map from super unchanged; insertion order keeps the
        // parent's keys ahead of these.
        LinkedHashMap linkedHashMap = new LinkedHashMap(buildParams);
        linkedHashMap.put("action", this.action);
        linkedHashMap.put("plainId", this.plainId);
        linkedHashMap.put("planName", this.planName);
        // position is zero-based here and reported one-based, so 0 becomes 1; when it is null, the
        // key is left out.
        Integer num = this.position;
        if (num != null) {
            linkedHashMap.put("position", Integer.valueOf(num.intValue() + 1));
        }
        linkedHashMap.put("total_steps", Integer.valueOf(this.totalSteps));
        linkedHashMap.put("finished_steps", Integer.valueOf(this.finishedSteps));
        return linkedHashMap;
    }
}
