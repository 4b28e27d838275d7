/*
 * Holds journey channel data for a lifecycle-aware component in two LiveData fields: channels
 * comes from ChannelsFactory and attractionChannels from the journey, both set at construction.
 * Each onResume dispatches an analytics event built from the component's context.
 */
package unnamed;

import project.analytics.events.HeadwayContext;
import androidx.lifecycle.MutableLiveData;
import project.entity.system.JourneyData;

public final class JourneyChannelTracker extends LifecycleAwareComponent {
   public final MutableLiveData attractionChannels;
   public final Analytics eventBus;
   public final JourneyData journey;
   public final MutableLiveData channels;

   public JourneyChannelTracker(Analytics eventBus, JourneyData journey) {
      super(HeadwayContext.JOURNEY_CHANNEL, null);
      this.journey = journey;
      this.eventBus = eventBus;
      this.channels = new MutableLiveData();
      this.attractionChannels = new MutableLiveData();
      this.channels.setValue(ChannelsFactory.create());
      this.attractionChannels.setValue(journey.getAttractionChannels());
   }

   @Override
   public final void onResume() {
      this.eventBus.dispatch(new AnalyticsEvent8(this.getContext(), (byte) 25));
   }
}
