/*
 * Two-valued enum naming a true or false state, with no other data.
 */
package unnamed;

public enum BooleanState2 {
    IS_TRUE,
    IS_FALSE;

    BooleanState2() {
    }
}
