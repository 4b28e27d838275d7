/*
 * Immutable pair of a ConnectivityState and a Status. The constructor rejects a null status, and
 * forNonError builds the OK-status form for any state except TRANSIENT_FAILURE.
 */
package unnamed;

/**
 * Connectivity state with status.
 */
public final class ConnectivityStateInfo {
    public final ConnectivityState state;
    public final Status status;

    public ConnectivityStateInfo(ConnectivityState state, Status status) {
        this.state = state;
        Check.checkNotNull(status, "status is null");
        this.status = status;
    }

    /**
     * Creates an instance with an OK status for a state other than
     * {@link ConnectivityState#TRANSIENT_FAILURE}.
     */
    public static ConnectivityStateInfo forNonError(ConnectivityState state) {
        Check.checkArgument("state is TRANSIENT_ERROR. Use forError() instead", state != ConnectivityState.TRANSIENT_FAILURE);
        return new ConnectivityStateInfo(state, Status.OK);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ConnectivityStateInfo) {
            ConnectivityStateInfo s = (ConnectivityStateInfo) other;
            // States are compared with equals but statuses by reference, so two infos are equal
            // only when they share the same Status object.
            return state.equals(s.state) && status == s.status;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return state.hashCode() ^ status.hashCode();
    }

    @Override
    public String toString() {
        if (status.isOk()) {
            return state.toString();
        }
        // A non-OK status is appended in parentheses after the state; an OK status prints the
        // state alone.
        return state + "(" + status + ")";
    }
}
