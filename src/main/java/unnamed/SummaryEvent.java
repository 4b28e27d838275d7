package unnamed;

import java.util.Map;

import project.analytics.events.HeadwayContext;

/**
 * One class covers the summary events, chosen by eventType: 0 summary_last_page, 1 summary_pause,
 * 3 summary_finish, 4 summary_format_switch, 5 summary_view, 6 choose_voice_view,
 * 7 choose_voice_click, 8 summary_close, 9 summary_to_background; any other value is summary_play.
 */
public final class SummaryEvent extends BaseAnalyticsEvent {
   public final byte eventType;
   public final Value value;
   public final ContentKind contentKind;
   public final Voiceover voiceover;
   public final String source;

   public SummaryEvent(HeadwayContext context, Value value, ContentKind contentKind, Voiceover voiceover, String source, byte eventType) {
      this((AnalyticsContext) context, value, contentKind, voiceover, source, eventType);
   }

   @Override
   public final String getEventName() {
      switch (this.eventType) {
         case 0:
            return "summary_last_page";
         case 1:
            return "summary_pause";
         case 3:
            return "summary_finish";
         case 4:
            return "summary_format_switch";
         case 5:
            return "summary_view";
         case 6:
            return "choose_voice_view";
         case 7:
            return "choose_voice_click";
         case 8:
            return "summary_close";
         case 9:
            return "summary_to_background";
         default:
            return "summary_play";
      }
   }

   /**
    * This constructor always produces "summary_last_page".
    */
   public SummaryEvent(AnalyticsContext context, Value value, ContentKind contentKind, Voiceover voiceover, String source) {
      this(context, value, contentKind, voiceover, source, (byte) 0);
   }

   /**
    * The player screen's events: kind 0 summary_finish, 1 summary_format_switch, 2 summary_view,
    * 3 choose_voice_view, 4 choose_voice_click, 5 summary_close, any other summary_to_background.
    * Rejects a null context.
    */
   public SummaryEvent(AnalyticsContext context, Value value, ContentKind contentKind, Voiceover voice, byte kind) {
      this(java.util.Objects.requireNonNull(context), value, contentKind, voice, "player_screen", playerEventType(kind));
   }

   /**
    * Always summary_format_switch on player_screen.
    */
   public SummaryEvent(HeadwayContext context, Value value, ContentKind contentKind, Voiceover voice) {
      this(context, value, contentKind, voice, (byte) 1);
   }

   /** The caller supplies where the event came from (the screen name) and the event type. */
   public SummaryEvent(AnalyticsContext context, Value value, ContentKind contentKind, Voiceover voiceover, String source, byte eventType) {
      super(context);
      this.value = value;
      this.contentKind = contentKind;
      this.voiceover = voiceover;
      this.source = source;
      this.eventType = eventType;
   }

   private static byte playerEventType(byte kind) {
      return kind >= 0 && kind <= 5 ? (byte) (kind + 3) : (byte) 9;
   }

   /**
    * The context's properties, then the book, the form it is in, the voice and where the event came
    * from; absent ones are left out. summary_finish adds by_user = true.
    */
   @Override
   public final Map<String, Object> properties() {
      Map<String, Object> properties = super.properties();
      if (value != null) {
         properties.put("book_id", value.id);
         properties.put("book_name", value.name());
      }
      if (contentKind != null) properties.put("format", contentKind.name().toLowerCase(java.util.Locale.ROOT));
      if (voiceover != null) properties.put("voice", voiceover.getName());
      if (source != null) properties.put("source", source);
      if (eventType == 3) properties.put("by_user", Boolean.TRUE);
      return properties;
   }
}
