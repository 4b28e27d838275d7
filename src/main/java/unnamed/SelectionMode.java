/*
 * Enum of three modes whose ordinals run 0 to 2.
 */
package unnamed;

public enum SelectionMode {
    None,
    Selection,
    Cursor;

    SelectionMode() { }
}
