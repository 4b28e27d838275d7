/*
 * Analytics event summary_finish: it passes byte 1 to the base constructor and adds a by_user flag
 * to the base parameters.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SummaryFinishEvent extends BookEventParamsBase {

    public final boolean byUser;

    public SummaryFinishEvent(Analytics analytics, ItemSnapshot itemSnapshot, ItemType itemType, VoiceOver voiceOver, String label, boolean byUser) {
        super(analytics, itemSnapshot, itemType, voiceOver, label, (byte) 1);
        this.byUser = byUser;
    }

    @Override
    public final Map getParams() {
        Map params = super.getParams();
        // Copies the base map before adding by_user, so the map returned by super.getParams is
        // left unchanged.
        LinkedHashMap linkedHashMap = new LinkedHashMap(params);
        linkedHashMap.put("by_user", Boolean.valueOf(this.byUser));
        return linkedHashMap;
    }

    @Override
    public final String getEventName() {
        return "summary_finish";
    }
}
