package unnamed;

import project.analytics.events.HeadwayContext;

/**
 * One class covers three summary events, chosen by eventType.
 */
public final class SummaryEvent extends BaseAnalyticsEvent {
   public final byte eventType;

   public SummaryEvent(HeadwayContext context, Value value, ContentKind contentKind, Voiceover voiceover, String source, byte eventType) {
      super(context, value, contentKind, voiceover, source, (byte) 1);
      this.eventType = eventType;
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
      super(context, value, contentKind, voiceover, source, (byte) 1);
      this.eventType = 0;
   }
}
