package unnamed;

/**
 * The text-loading side of the app's CombinedCallbacks; nothing in the build calls a member of it.
 */
public interface SuspendTextSource {
}
