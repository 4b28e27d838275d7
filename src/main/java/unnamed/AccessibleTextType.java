/*
 * Two kinds of accessible text: editable text and static text.
 */
package unnamed;

public enum AccessibleTextType {
    EditableText,
    StaticText
}
