package unnamed;

/** What the app knows about its own installation: when it was first installed. */
public interface DataSource {
    /** The time of the first install, in milliseconds since the epoch. */
    long getInstallTime();
}
