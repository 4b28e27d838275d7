package unnamed;

/**
 * UI state holding two boolean flags fixed at construction.
 */
public final class FlagPair implements UiState {
    public final boolean first;
    public final boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
