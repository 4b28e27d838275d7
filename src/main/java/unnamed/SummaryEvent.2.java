package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import project.analytics.events.HeadwayContext;

/**
 * The kind byte picks the event name, and only kind 0 adds extra properties.
 */
public final class SummaryEvent extends BaseAnalyticsEvent
{
    public final byte kind;

    public SummaryEvent(AnalyticsContext context, Value value, ContentKind contentKind, Voiceover voice, byte kind)
    {
        this.kind = kind;
        // Rejects a null context before the base constructor runs.
        context.getClass();
        super(context, value, contentKind, voice, "player_screen", (byte) 0);
    }

    @Override
    public Map getProperties()
    {
        switch (kind) {
            case 0: {
                Map properties = super.getProperties();
                // Copies the base properties in their order, then adds by_user = true.
                LinkedHashMap finishProperties = new LinkedHashMap(properties);
                finishProperties.put("by_user", Boolean.TRUE);
                return finishProperties;
            }
            default:
                return super.getProperties();
        }
    }

    @Override
    public final String getEventName()
    {
        // Kinds 0–5 have their own names; every other kind reports summary_to_background.
        switch (kind) {
            case 0:
                return "summary_finish";
            case 1:
                return "summary_format_switch";
            case 2:
                return "summary_view";
            case 3:
                return "choose_voice_view";
            case 4:
                return "choose_voice_click";
            case 5:
                return "summary_close";
            default:
                return "summary_to_background";
        }
    }

    /**
     * The caller supplies the screen name. This constructor does not null-check the context.
     */
    public SummaryEvent(AnalyticsContext context, Value value, ContentKind contentKind, Voiceover voice, String screen, byte kind)
    {
        this.kind = kind;
        super(context, value, contentKind, voice, screen, (byte) 0);
    }

    /**
     * Always kind 1 (summary_format_switch) on player_screen.
     */
    public SummaryEvent(HeadwayContext context, Value value, ContentKind contentKind, Voiceover voice) {
        this.kind = 1;
        context.getClass();
        super(context, value, contentKind, voice, "player_screen", (byte) 0);
    }
}
