package unnamed;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.old.system.JourneyData;

/** A view model for the journey life goal screen. */
public final class JourneyLifeGoalViewModel extends LifecycleAwareComponent {

  /** The [AnalyticsTracker2] dependency. */
  public final AnalyticsTracker2 goalRepository;

  /** Holds the values filtered by access and remote configuration. */
  public final StateHolder3 combinedState;

  /** Holds the goals of the journey. */
  public final StateHolder3 goalsState;

  /** The journey data passed to the screen. */
  public final JourneyData journey;

  /** The [Dispatcher2] dependency for analytics tracking. */
  public final Dispatcher2 dispatcher;

  /** Creates an instance of the view model. */
  public JourneyLifeGoalViewModel(
      final JourneyData journey,
      final Dispatcher2 dispatcher,
      final AnalyticsTracker2 goalRepository,
      final Handler2 handler,
      final RemoteConfigSource remoteConfig) {
    super(HeadwayContext.JOURNEY_LIFE_GOAL, null);
    // Each argument is null-checked; getClass() throws NullPointerException on null.
    journey.getClass();
    dispatcher.getClass();
    goalRepository.getClass();
    handler.getClass();
    remoteConfig.getClass();

    this.journey = journey;
    this.dispatcher = dispatcher;
    this.goalRepository = goalRepository;
    this.combinedState = new StateHolder3();
    this.goalsState = new StateHolder3();

    ModeHolder modeHolder = LifeCategory.c;
    // handler must be an AccessRepository2; any other implementation fails this cast with
    // ClassCastException.
    boolean requiresLicense = BindingExtensions.isEnabled(((AccessRepository2) handler).getAccessList());

    df2 targetClassRef = d1b.a(FeatureToggleConfig.class);
    RemoteConfigManager2 manager = (RemoteConfigManager2) remoteConfig;
    boolean isPremium = ((FeatureToggleConfig) manager.getConfig(targetClassRef)).enabled;

    List featuredCategories =
        ((CategoryListConfig) manager.getConfig(d1b.a(CategoryListConfig.class))).items;

    modeHolder.getClass();
    // The filter combines access, the feature toggle and the category list. All three are read
    // once here, so later config changes do not reach combinedState.
    Object modeHolderValue = ModeHolder.filterValues(requiresLicense, isPremium, featuredCategories);
    this.combinedState.setValue(modeHolderValue);

    Object journeyGoals = journey.getGoals();
    this.goalsState.setValue(journeyGoals);
  }

  @Override
  public final void onResume() {
    // The screen event is tracked on every resume, not only the first.
    AnalyticsEvent9 event = new AnalyticsEvent9(getContext(), (byte) 4);
    dispatcher.track(event);
  }
}
