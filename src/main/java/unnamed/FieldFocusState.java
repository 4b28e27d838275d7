/*
 * Focus states of an input field: focused, or unfocused and either empty or filled.
 */
package unnamed;

public enum FieldFocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
