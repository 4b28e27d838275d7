package unnamed;

/**
 * Two kinds of change: an addition or a removal.
 */
public enum ChangeType {
    ADD,
    REMOVE
}
