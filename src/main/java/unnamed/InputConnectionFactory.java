package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * By Android convention, implementations fill in outAttrs for the editor.
 */
public interface InputConnectionFactory {

    /**
     * Create an InputConnection for the given EditorInfo
     */
    InputConnection createInputConnection(EditorInfo outAttrs);
}
