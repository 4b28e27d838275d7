/*
 * Passes each consumed event to the owner's handle method. It answers any command by attaching the
 * given player state to the engine and returning an immediate CommandResult built with -6,
 * ignoring the int argument.
 */
package unnamed;

public final class ResultRelay implements EventConsumer, CommandHandler {
    public final SessionCallbackHandler owner;

    public ResultRelay(SessionCallbackHandler owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) {
        this.owner.handle((SessionEvent) obj);
    }

    @Override
    public Object onCommand(PlayerEngine playerEngine, PlayerState playerState, int i) {
        Object value = this.owner.config;
        // getClass throws NullPointerException when config is null. The cast below then requires a
        // SessionConfig.
        value.getClass();
        SessionConfig config = (SessionConfig) value;
        EngineController controller = playerEngine.controller;
        playerEngine.attach(playerState);
        controller.getClass();
        return StateFactory.immediate(new CommandResult(-6));
    }
}
