package unnamed;

import java.util.Map;

import project.analytics.events.HeadwayContext;

/**
 * One class covers three summary events, chosen by eventType.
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
      // Any value other than 0 or 1 yields "summary_play".
      switch (this.eventType) {
         case 0:
            return "summary_last_page";
         case 1:
            return "summary_pause";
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

   private SummaryEvent(AnalyticsContext context, Value value, ContentKind contentKind, Voiceover voiceover, String source, byte eventType) {
      super(context);
      this.value = value;
      this.contentKind = contentKind;
      this.voiceover = voiceover;
      this.source = source;
      this.eventType = eventType;
   }

   /** The context's properties, then the book, the form it is in, the voice and where the event came from; absent ones are left out. */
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
      return properties;
   }
}
