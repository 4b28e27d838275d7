/*
 * Click listener for a ChoiceFragment whose action depends on kind: kind 0 closes the fragment,
 * and any other kind asks its view model to select its current selection.
 */
package unnamed;

import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {
    public final byte kind;
    public final ChoiceFragment fragment;

    public ClickHandler2(ChoiceFragment fragment, byte b) {
        this.kind = b;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.fragment.close();
                return;
            default:
                ChoiceViewModel viewModel = (ChoiceViewModel) this.fragment.viewModel.getValue();
                viewModel.select(viewModel.selection);
                return;
        }
    }
}
