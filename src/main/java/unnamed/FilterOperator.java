/*
 * Closed set of four filter operators; ordinal() and values() follow declaration order.
 */
package unnamed;

public enum FilterOperator {
    IS,
    IS_NOT,
    IS_BETWEEN,
    HAS_ANY_VALUE;

}
