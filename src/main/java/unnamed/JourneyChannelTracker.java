package unnamed;

import project.analytics.events.HeadwayContext;
import project.entity.old.system.JourneyData;

public final class JourneyChannelTracker extends LifecycleAwareComponent {
   public final StateHolder3 attractionChannels;
   public final Dispatcher2 eventBus;
   public final JourneyData journey;
   public final StateHolder3 channels;

   public JourneyChannelTracker(Dispatcher2 eventBus, JourneyData journey) {
      super(HeadwayContext.JOURNEY_CHANNEL, null);
      this.journey = journey;
      this.eventBus = eventBus;
      // Channels come from the factory and attraction channels from the journey, both set once at
      // construction.
      this.channels = new StateHolder3();
      this.attractionChannels = new StateHolder3();
      this.channels.setValue(ChannelsFactory.create());
      this.attractionChannels.setValue(journey.getAttractionChannels());
   }

   @Override
   public final void onResume() {
      // Dispatched on every resume, so repeated resumes send repeated events.
      AnalyticsEvent8 event = new AnalyticsEvent8(this.getContext(), (byte) 25);
      this.eventBus.dispatch(event);
   }
}
