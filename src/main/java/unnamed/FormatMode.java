/*
 * Enum of two constants, BooleanFormat and FreeformFormat, with no fields.
 */
package unnamed;

public enum FormatMode {
    BooleanFormat,
    FreeformFormat;

    FormatMode() {
    }

}
