/*
 * Drives the onboarding flow. The current step lives in a mutable state holder that is exposed to
 * observers as the read-only stepFlow. On construction the class logs a step event and launches
 * two flows in viewModelScope: one combines main-activity state, content availability and the
 * repository config, and the other watches config changes alone. advance either moves to the next
 * step through setStep and then logs it with emit, or marks onboarding completed and sends default
 * navigation. setStep updates the step index and then calls navigate, which updates repository
 * progress and sends a navigation effect chosen by the new step.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class OnboardingViewModel extends BaseViewModel {
    public final OnboardingRepository repository;
    public final MutableStateHolder stepState;
    public final StateHolder stepFlow;
    public final AnalyticsTracker events;

    public OnboardingViewModel(OnboardingRepository repository, AnalyticsTracker events, MainStateSource mainActivityViewModel, ContentSource contentRepository) {
        super(HeadwayContext.PRODUCT_ONBOARDING, null);
        this.repository = repository;
        this.events = events;
        // Onboarding starts from a state built with OnboardingStep.ENTRIES.
        this.stepState = StateHolders.create(new OnboardingState(OnboardingStep.ENTRIES));
        this.stepFlow = StateHolderExtensions.asReadOnly(stepState);
        events.track(new OnboardingStepEvent(this.screenContext));
        Features.launchIn(
            new TransformFlow(
                FlowOperators.distinct(FlowCombiner.combine(
                    new TransformFlow(((MainStateSourceImpl) mainActivityViewModel).observe(), new FlowMappers((byte) 4)),
                    new TransformFlow(((ContentRepository) contentRepository).observeAvailability(), new FlowMappers((byte) 5)),
                    this.repository.config,
                    StepCombiner.INSTANCE
                )),
                new OnboardingStepsObserver(this),
                (byte) 3
            ),
            CoroutineUtils.viewModelScope(this)
        );
        Features.launchIn(
            new TransformFlow(
                FlowOperators.distinct(new StateFlowAdapter(this.repository.config, (byte) 6)),
                new StepLambda(this, null, (byte) 3),
                (byte) 3
            ),
            CoroutineUtils.viewModelScope(this)
        );
    }

    /**
     * advance does nothing once the state is completed. From a step that is not the last, it calls
     * setStep before emit, so the logged event describes the new step. For example, at index 0,
     * setStep(1) runs and then emit logs position 2.
     */
    public final void advance(String str) {
        MutableStateHolder holder = this.stepState;
        OnboardingState state = (OnboardingState) holder.getValue();
        if (state.isCompleted()) {
            return;
        }
        if (!state.isLastStep()) {
            setStep(state.getStepIndex() + 1);
            this.emit(str);
            return;
        }
        Object value;
        // The compare-and-set loop retries until its copy of the state is stored without a
        // competing update in between. Only after that are the completion event logged, the
        // default navigation effect sent, and the coroutine launched.
        while (!holder.compareAndSet(value = holder.getValue(), OnboardingState.copy((OnboardingState) value, null, 0, 11))) {
        }
        EventLogger.log(new OnboardingCompletedEvent(this.screenContext, (byte) 2), this.events);
        sendEffect(this.screenContext, DefaultNavigation.INSTANCE);
        CoroutineLauncher.launch(CoroutineUtils.viewModelScope(this), null, null, new ScopedLambda(this, null, (byte) 13), 3);
    }

    public final void emit(String str) {
        // emit reads the state at call time, logs the one-based position stepIndex + 1, and
        // returns silently when there is no current step.
        OnboardingState state = (OnboardingState) this.stepState.getValue();
        OnboardingStep step = state.getCurrentStep();
        if (step == null) {
            return;
        }
        EventLogger.log(new OnboardingStepEvent(this.screenContext, state.getStepIndex() + 1, step, str), this.events);
    }

    public final void setStep(int index) {
        MutableStateHolder holder;
        Object value;
        // The previous step is read before the update so that navigate receives both the step
        // being left and the step being entered.
        OnboardingStep previousStep = ((OnboardingState) this.stepState.getValue()).getCurrentStep();
        do {
            holder = this.stepState;
            value = holder.getValue();
        } while (!holder.compareAndSet(value, OnboardingState.copy((OnboardingState) value, null, index, 13)));
        OnboardingStep currentStep = ((OnboardingState) this.stepState.getValue()).getCurrentStep();
        // If the new index has no current step, the state is still updated, but no progress change
        // or navigation follows.
        if (currentStep == null) {
            return;
        }
        navigate(previousStep, currentStep);
    }

    /**
     * setStep passes the step being left as currentStep and the step being entered as nextStep.
     */
    public final void navigate(OnboardingStep currentStep, OnboardingStep nextStep) {
        OnboardingRepository repository = this.repository;
        MutableStateHolder progressState = repository.progress;
        Object previous;
        OnboardingProgress progress;
        do {
            previous = progressState.getValue();
            progress = (OnboardingProgress) previous;
            // Only an in-progress value is replaced with one pointing at nextStep. Any other
            // progress value is written back unchanged, and the compare-and-set loop still runs.
            if (progress instanceof OnboardingInProgress) {
                progress = new OnboardingInProgress(nextStep);
            }
        } while (!progressState.compareAndSet(previous, progress));
        // The target screen depends on the new step's position and on where the user came from
        int ordinal = nextStep.ordinal();
        OnboardingNavigation navigation;
        // When the ordinal is 2, the config link is opened, and no effect is sent if the link is
        // null. Ordinals 4 and 5 choose a "from" variant only when arriving from SETTINGS or
        // ACTIVITY respectively. Every other ordinal uses default navigation.
        if (ordinal == 2) {
            String link = ((OnboardingConfig) repository.config.state.getValue()).link;
            navigation = link != null ? new NavigateToLink(link) : null;
        } else if (ordinal == 4) {
            if (currentStep == OnboardingStep.SETTINGS) {
                navigation = FromSettingsNavigation.INSTANCE;
            } else {
                navigation = SettingsNavigation.INSTANCE;
            }
        } else if (ordinal == 5) {
            if (currentStep == OnboardingStep.ACTIVITY) {
                navigation = FromActivityNavigation.INSTANCE;
            } else {
                navigation = ActivityNavigation.INSTANCE;
            }
        } else {
            navigation = DefaultNavigation.INSTANCE;
        }
        if (navigation != null) {
            sendEffect(this.screenContext, navigation);
        }
    }
}
