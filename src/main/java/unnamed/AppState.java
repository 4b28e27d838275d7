/*
 * Immutable value pair of network and foreground flags, with equality and hashing over both
 * fields.
 */
package unnamed;

public final class AppState {
    public final boolean isNetworkAvailable;
    public final boolean isInForeground;

    public AppState(boolean isNetworkAvailable, boolean isInForeground) {
        this.isNetworkAvailable = isNetworkAvailable;
        this.isInForeground = isInForeground;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppState)) return false;
        AppState appState = (AppState) other;
        if (this.isNetworkAvailable != appState.isNetworkAvailable) return false;
        return this.isInForeground == appState.isInForeground;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as 31 * a + b. With Boolean.hashCode giving 1231 for true and 1237
        // for false, (true, false) hashes to 1231 * 31 + 1237 = 39398.
        return (Boolean.hashCode(this.isNetworkAvailable) * 31) +
                Boolean.hashCode(this.isInForeground);
    }

    @Override
    public final String toString() {
        return "AppState(isNetworkAvailable=" + this.isNetworkAvailable + ", isInForeground=" +
                this.isInForeground + ')';
    }
}
