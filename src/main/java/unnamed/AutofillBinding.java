/*
 * Ties a host view to an autofill callback. Construction marks the view as important for autofill,
 * then captures its AutofillId and throws the error from Errors.illegalState if the view has none.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;

public final class AutofillBinding
        implements AutofillHandler {

    public final AutofillHostView view;
    public final AutofillCallback callback;
    public final AutofillId autofillId;

    public AutofillBinding(AutofillHostView view, AutofillCallback callback) {
        this.view = view;
        this.callback = callback;

        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);

        AutofillId autofillId = view.getAutofillId();
        if (autofillId == null) {
            throw Errors.illegalState("Required value was null.");
        }
        this.autofillId = autofillId;
    }
}
