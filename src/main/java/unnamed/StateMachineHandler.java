/*
 * Maps each event's ordinal to an action on an EffectSink and remembers whether completion was
 * reported. Most cases emit a screen or effect, wrapped by Logger4.decorateIfPresent with the
 * event context. Several cases finish the sink instead. Handled events return null, and any other
 * event is returned unchanged.
 */
package unnamed;

public final class StateMachineHandler extends EventHandlerBase {
    public final EffectSink emitter;
    /**
     * Set only by ordinal 0, and read by ordinals 2 and 6 when they build a CompletionEffect.
     */
    public boolean hasCompleted;
    public final LocaleProvider config;

    public StateMachineHandler(EffectSink effectSink, LocaleProvider localeProvider) {
        super();
        this.emitter = effectSink;
        this.config = localeProvider;
    }

    @Override // unnamed.EventHandlerBase
    public final Provider2 handle(EventContext context, Provider2 event) {
        int ordinal = ComposeErrors.ordinalOf(event);
        EffectSink effectSink = this.emitter;
        switch (ordinal) {
            case 0:
                this.hasCompleted = ((CompletedEvent) event).isCompleted();
                effectSink.emit(Logger4.decorateIfPresent(context, UiUtils2.createSpecForState(true, this.config)));
                return null;
            case 1:
                effectSink.emit(Logger4.decorateIfPresent(context, new MainRouterScreen((byte) 20)));
                return null;
            case 2:
                // Unlike ordinal 6, this CompletionEffect is emitted without decoration.
                effectSink.emit(new CompletionEffect(1, this.hasCompleted));
                return null;
            case 3:
                effectSink.emit(Logger4.decorateIfPresent(context, new MainRouterScreen((byte) 19)));
                return null;
            case 4:
                effectSink.emit(Logger4.decorateIfPresent(context, new ScreenFactory((byte) 2)));
                return null;
            case 5:
                effectSink.finish();
                return null;
            case 6:
                effectSink.emit(Logger4.decorateIfPresent(context, new CompletionEffect(1, this.hasCompleted)));
                return null;
            case 7:
            // Ordinals 7 through 11 finish the sink, the same as ordinal 5.
            case 8:
            case 9:
            case 10:
            case 11:
                effectSink.finish();
                return null;
            default:
                // Unrecognised ordinals give the event back, in contrast to handled ones, which
                // return null.
                return event;
        }
    }
}
