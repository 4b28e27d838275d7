/*
 * Toggle handler that writes into two shared state holders: a mutable loading flag and a holder's
 * current state.
 */
package unnamed;

public final class ToggleStateHandler extends ToggleHandlerBase {
    public final MutableStateRef loadingState;
    public final StateHolder stateHolder;

    public ToggleStateHandler(MutableStateRef loadingState, StateHolder stateHolder) {
        this.loadingState = loadingState;
        this.stateHolder = stateHolder;
    }

    @Override
    public void activate() {
        // activate sets both the loading flag and an active state. reset replaces only the
        // holder's state and leaves the loading flag as it is.
        this.loadingState.setValue(Boolean.TRUE);
        this.stateHolder.state = new ActiveState(true);
    }

    @Override
    public void reset() {
        this.stateHolder.state = ToggleStates.inactive;
    }

}
