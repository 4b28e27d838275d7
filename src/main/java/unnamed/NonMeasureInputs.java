/*
 * Immutable holder for the inputs of a text field that are not measurements. It holds the field
 * state, a style object typed ColorScheme, and three flags: single line, soft wrap, and phone
 * keyboard type. toString lists all five by name.
 */
package unnamed;

public final class NonMeasureInputs {
    public static final NonMeasureInputsHelper helper = new NonMeasureInputsHelper();
    public final TextFieldState textFieldState;
    public final ColorScheme textStyle;
    public final boolean singleLine;
    public final boolean softWrap;
    public final boolean isKeyboardTypePhone;

    public NonMeasureInputs(TextFieldState textFieldState, ColorScheme textStyle, boolean singleLine, boolean softWrap, boolean isKeyboardTypePhone) {
        this.textFieldState = textFieldState;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.softWrap = softWrap;
        this.isKeyboardTypePhone = isKeyboardTypePhone;
    }

    @Override
    public final String toString() {
        // The last flag and the closing parenthesis are handed to ToStringHelper.finish rather
        // than appended here, so that helper produces the final string.
        return ToStringHelper.finish(new StringBuilder("NonMeasureInputs(textFieldState=").append(textFieldState).append(", textStyle=").append(textStyle).append(", singleLine=").append(singleLine).append(", softWrap=").append(softWrap).append(", isKeyboardTypePhone="), isKeyboardTypePhone, ")");
    }
}
