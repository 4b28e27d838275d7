/*
 * Enumerates match conditions: equality, containment, existence, their negations, and ANY.
 */
package unnamed;

public enum Condition {
    IS_EQUAL,
    IS_NOT_EQUAL,
    CONTAINS,
    DOES_NOT_CONTAIN,
    EXISTS,
    DOES_NOT_EXIST,
    ANY
}
