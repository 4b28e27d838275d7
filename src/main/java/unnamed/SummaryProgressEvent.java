/*
 * Builds an analytics event named summary_progress_new for a book summary. It carries the base
 * book parameters plus how far the reader got and whether this is the last part.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import project.analytics.events.HeadwayContext;

public final class SummaryProgressEvent extends BookEventParamsBase {
    public final int progress;
    public final boolean last;

    public SummaryProgressEvent(HeadwayContext context, ItemSnapshot snapshot, ItemType type, FrontItem frontItem, String bookPartId, int progress, boolean last) {
        super(context, snapshot, type, frontItem, bookPartId, (byte) 1);
        // getClass() rejects a null context, although the super constructor has already received
        // it.
        context.getClass();
        this.progress = progress;
        this.last = last;
    }

    @Override
    public final Map buildProperties() {
        Map baseProperties = super.buildProperties();
        // Copies the base map into a new LinkedHashMap, so additions never change the parent's map
        // and insertion order is kept.
        Map properties = new LinkedHashMap(baseProperties);
        properties.put("progress", Integer.valueOf(this.progress));
        // progress is stored as an Integer, but last is stored as the string "true" or "false".
        properties.put("last", String.valueOf(this.last));
        return properties;
    }

    @Override
    public final String getEventName() {
        return "summary_progress_new";
    }
}
