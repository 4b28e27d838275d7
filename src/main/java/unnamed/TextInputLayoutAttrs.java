package unnamed;

/** Material's text input layout attributes, as the app's text input layout reads them. */
public final class TextInputLayoutAttrs {
    public static final int[] attrs = com.google.android.material.R.styleable.TextInputLayout;

    private TextInputLayoutAttrs() {
    }
}
