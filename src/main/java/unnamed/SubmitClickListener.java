/*
 * Forwards clicks on a MicroSubmitView to one of its two Function0 fields, chosen by kind: 0
 * invokes the view's b, and any other kind invokes a.
 */
package unnamed;

import android.view.View;

import com.talsano.surveys.presentation.widget.MicroSubmitView;

import kotlin.jvm.functions.Function0;

public final class SubmitClickListener implements View.OnClickListener {

    public final byte kind;
    public final MicroSubmitView view;

    public SubmitClickListener(MicroSubmitView microSubmitView, byte b) {
        this.kind = b;
        this.view = microSubmitView;
    }

    @Override
    public final void onClick(View v) {
        byte b = this.kind;
        MicroSubmitView submitView = this.view;
        // The field is read at click time, not at construction, so a callback assigned after the
        // listener is attached still fires. A null field makes the click do nothing.
        switch (b) {
            case 0:
                Function0 function0 = submitView.b;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                Function0 function02 = submitView.a;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
        }
    }
}
