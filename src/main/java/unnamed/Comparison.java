/*
 * Enum with two constants for a greater-than or a less-than comparison.
 */
package unnamed;

public enum Comparison {
    IS_GREATER_THAN,
    IS_LESS_THAN
}
