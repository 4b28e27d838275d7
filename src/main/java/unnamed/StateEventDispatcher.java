/*
 * Handles a new state by the index ComposeErrors.indexOf gives it. Most indexes submit a screen or
 * request bound to the analytics context. Indexes 5 and 7 to 11 clear the sink, and 12 dispatches
 * a PendingEffect built with null. Handled states return null, and any other index returns the
 * state unchanged.
 */
package unnamed;

public final class StateEventDispatcher extends StateHandler {
    public final EffectSink sink;
    public final LocaleProvider settings;

    public StateEventDispatcher(EffectSink effectSink, LocaleProvider getAppConfigUseCase) {
        super();
        // Calling getClass on each argument makes a null sink or provider fail at construction.
        effectSink.getClass();
        getAppConfigUseCase.getClass();

        this.sink = effectSink;
        this.settings = getAppConfigUseCase;
    }

    @Override
    public final Provider2 handleState(AnalyticsContext analyticsContext, Provider2 newState) {
        // A null state throws here, before it is looked up.
        newState.getClass();
        int state = ComposeErrors.indexOf(newState);
        EffectSink sink = this.sink;
        switch (state) {
            case 0:
                // Only index 0 uses the stored settings provider.
                sink.submit(CommonUtils5.bind(analyticsContext, UiUtils2.create(true, this.settings)));
                return null;
            case 1:
                sink.submit(CommonUtils5.bind(analyticsContext, new MainRouterScreen((byte) 20)));
                return null;
            case 2:
                sink.submit(CommonUtils5.bind(analyticsContext, new ContentRequest(2, false)));
                return null;
            case 3:
                sink.submit(CommonUtils5.bind(analyticsContext, new MainRouterScreen((byte) 19)));
                return null;
            case 4:
                sink.submit(CommonUtils5.bind(analyticsContext, new ActionRequest((byte) 2)));
                return null;
            case 5:
                // Index 5 clears the sink just as 7 to 11 do; it is kept apart only because 6
                // submits a request in between.
                sink.clear();
                return null;
            case 6:
                sink.submit(CommonUtils5.bind(analyticsContext, new ContentRequest(3, false)));
                return null;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                sink.clear();
                return null;
            case 12:
                sink.dispatch(new PendingEffect(null));
                return null;
            // An index outside 0 to 12, such as -1, falls through and gives the state back.
            default:
                return newState;
        }
    }
}
