/*
 * Base analytics event for plan widget actions. It keeps the action, plan id and name, an optional
 * position and step counts, and adds them to the parent's parameters under the event name
 * plan_widget_action.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PlanWidgetActionEvent extends AnalyticsEvent3
{
    public final String action;
    public final String plainId;
    public final Integer position;
    public final int finishedSteps;
    public final String planName;
    public final int totalSteps;
    
    public PlanWidgetActionEvent(final AnalyticsContext analyticsContext, final String action, final String plainId, final String planName, final Integer position, final int totalSteps, final int finishedSteps) {
        super(analyticsContext);
        // These getClass() calls reject a null context, plan id or plan name with a
        // NullPointerException, while action and position may be null.
        analyticsContext.getClass();
        plainId.getClass();
        planName.getClass();
        this.action = action;
        this.plainId = plainId;
        this.planName = planName;
        this.position = position;
        this.totalSteps = totalSteps;
        this.finishedSteps = finishedSteps;
    }
    
    @Override
    public Map getParams() {
        final Map params = super.getParams();
        // Copying into a LinkedHashMap leaves the parent's map untouched and keeps its keys first,
        // followed by the keys added below in order.
        final Map map = new LinkedHashMap(params);
        map.put("action", this.action);
        map.put("plainId", this.plainId);
        map.put("planName", this.planName);
        // A null position leaves the key out entirely.
        final Number position = this.position;
        if (position != null) {
            // Positions are reported one-based.
            map.put("position", position.intValue() + 1);
        }
        map.put("total_steps", this.totalSteps);
        map.put("finished_steps", this.finishedSteps);
        return map;
    }
    
    @Override
    public final String getEventName() {
        return "plan_widget_action";
    }
}
