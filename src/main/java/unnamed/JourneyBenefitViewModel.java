/*
 * Screen state for the journey benefit step: it exposes the daily goal level as observable state
 * and sends an analytics event built from its context on each resume.
 */
package unnamed;

import project.analytics.events.HeadwayContext;
import project.entity.old.system.JourneyData;

public final class JourneyBenefitViewModel extends LifecycleAwareComponent {
   public final Dispatcher2 analytics;
   public final MutableObservableState dailyGoal;

   public JourneyBenefitViewModel(Dispatcher2 analytics, JourneyData journeyData) {
      super(HeadwayContext.JOURNEY_MIXED_FORMAT_BENEFIT, null);
      this.analytics = analytics;
      // Seeded from the goal's current value so observers have a level before the stream below
      // emits.
      this.dailyGoal = StateFlowFactory.create(UiHelpers.levelFromCode(journeyData.getDailyGoal()));
      ObservableState dailyGoalObservable = journeyData.getDailyGoalObservable();
      MultiTaskSuspendLambda collector = new MultiTaskSuspendLambda(this, null, (byte)0);
      TransformingFlow3 transformed = new TransformingFlow3(dailyGoalObservable, collector, (byte)3);
      FlowMapper mapper = new FlowMapper((byte)26);
      // The daily goal observable is piped through the collector and mapper and run in the scope
      // returned for this view model.
      ResourceDisposer.launchIn(new MergedSource(transformed, mapper, (byte)1), CommonUtils3.getViewModelScope(this));
   }

   @Override
   public final void onResume() {
      AnalyticsEvent9 event = new AnalyticsEvent9(this.getContext(), (byte)5);
      this.analytics.track(event);
   }
}
