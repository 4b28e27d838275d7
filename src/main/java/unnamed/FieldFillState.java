/*
 * Lists three states describing whether a field is filled in or holds anything.
 */
package unnamed;

public enum FieldFillState {
    IS_FILLED_IN,
    IS_NOT_FILLED_IN,
    HAS_ANY_VALUE,
}
