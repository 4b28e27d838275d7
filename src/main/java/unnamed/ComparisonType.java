/*
 * Lists three kinds of comparison a condition can use.
 */
package unnamed;

public enum ComparisonType {
    IS,
    IS_NOT,
    HAS_ANY_VALUE
}
