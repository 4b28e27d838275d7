/*
 * Analytics event for short-form content. The kind picks the event name at construction and the
 * extra property added to the base properties.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShortEventProperties extends AnalyticsEvent {
    public final byte kind;
    public final int value;

    /**
     * Kind 1 names the event "short_appeared", and kind 0 names it "short_progress_new". The
     * getClass call throws if context is null.
     */
    public ShortEventProperties(ScreenContext context, EventSource source, int value, byte kind) {
        super(context, kind == 1 ? "short_appeared" : "short_progress_new", source);
        context.getClass();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Map toProperties() {
        byte b = this.kind;
        int i = this.value;
        switch (b) {
            case 0: {
                Map properties = new LinkedHashMap<>(super.toProperties());
                properties.put("progress", i);
                return properties;
            }
            default: {
                Map properties = new LinkedHashMap<>(super.toProperties());
                properties.put("card_number", i);
                return properties;
            }
        }
    }
}
