package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** Lets the app's text input layout follow the focus of the edit text attached to it. */
public final class EditTextAttachedListener implements TextInputLayout.OnEditTextAttachedListener {
    public final project.widget.TextInputLayout layout;

    public EditTextAttachedListener(project.widget.TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onEditTextAttached(TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            editText.setOnFocusChangeListener(layout);
        }
    }
}
