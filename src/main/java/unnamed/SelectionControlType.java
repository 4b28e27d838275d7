/*
 * Two kinds of selection control; ordinal 0 is Checkbox and 1 is Radio.
 */
package unnamed;

public enum SelectionControlType {
    Checkbox,
    Radio;

    SelectionControlType() {
    }
}
