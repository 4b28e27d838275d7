package unnamed;

/**
 * Represents a state where an operation is in progress.
 */
public final class LoadingState extends NamedState {
  /**
   * Shared instance whose string form is "loading".
   */
  public static final LoadingState LOADING = new LoadingState("loading");

  public LoadingState(String stateAsString) {
    super(stateAsString);
  }
}
