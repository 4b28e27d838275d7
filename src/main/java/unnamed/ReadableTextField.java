/*
 * Text field subclass that passes every constructor argument to TextFieldBase and returns its
 * public textLayout field through getTextLayout.
 */
package unnamed;

public final class ReadableTextField extends TextFieldBase {
    public lo9 textLayout;

    public ReadableTextField(SourceState source, NodeStyle style, float f2, ColorFilter2 colorFilter2, boolean z, String str, NodeCallback callback) {
        super(source, style, f2, colorFilter2, z, str, callback);
    }

    @Override
    public final lo9 getTextLayout() {
        // Returns null until a caller assigns the field.
        return this.textLayout;
    }
}
