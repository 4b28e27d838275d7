/*
 * Outcomes of a sync attempt: success or one of three failure kinds.
 */
package unnamed;

public enum SyncStatus {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR;

    SyncStatus() {
    }
}
