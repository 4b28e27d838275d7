/*
 * Enumerates five matching modes; the enum has only constants, with no fields or behavior.
 */
package unnamed;

public enum MatchMode {
    IS_EXACTLY,
    INCLUDES_ALL,
    INCLUDES_ANY,
    DOES_NOT_INCLUDE_ANY,
    HAS_ANY_VALUE,
}
