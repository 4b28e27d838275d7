/*
 * Wires a TextInputLayout to its edit text when install runs. The layout becomes the edit text's
 * focus listener and a TextWatcherAdapter is added for text changes. Afterwards the layout's
 * listeners collection is emptied.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import project.widget.TextInputLayout;

public final class TextInputLayoutInitializer implements Initializer {
    public final TextInputLayout layout;

    public TextInputLayoutInitializer(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void install(Handle handle) {
        int defStyleRes = TextInputLayout.DEF_STYLE_RES;
        TextInputLayout textInputLayout = this.layout;
        View editText = textInputLayout.getEditText();
        // getEditText may return null, and then that hookup is skipped.
        if (editText != null) {
            editText.setOnFocusChangeListener(textInputLayout);
        }
        TextView textView = textInputLayout.getEditText();
        if (textView != null) {
            textView.addTextChangedListener(new TextWatcherAdapter(textInputLayout, (byte) 7));
        }
        textInputLayout.listeners.clear();
    }
}
