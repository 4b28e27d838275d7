/*
 * Two priority levels; PRIMARY is declared first, so its ordinal is 0.
 */
package unnamed;

public enum Priority {
    PRIMARY,
    SECONDARY
}
