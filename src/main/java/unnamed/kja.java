/*
 * Contract for objects that create an InputConnection from an EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public interface kja {
    InputConnection createInputConnection(EditorInfo editorInfo);
}
