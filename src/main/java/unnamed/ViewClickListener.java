/*
 * Serves three buttons of one HostFragment, and kind selects which one. Kind 0 dismisses the
 * screen. Kind 1 opens the selected option through the view model. Any other kind reads an
 * OptionTag from the clicked view, logs an analytics event and shows the payment UI.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final HostFragment fragment;
    public final byte kind;

    public ViewClickListener(HostFragment fragment, byte kind) {
        this.kind = kind;

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.fragment.dismissScreen();
                return;
            }
            case 1: {
                HostViewModel viewModel = this.fragment.getViewModel();
                // selectedOption can hold null when nothing is selected, and in that case the
                // click does nothing.
                Option option = (Option) viewModel.selectedOption.getValue();
                if (option != null) {
                    ViewModelHelper.open(viewModel, option.key, null, null, 6);
                }
                return;
            }
            default: {
                Object tag = view.getTag();
                // A null tag or a tag of any other type makes the click a no-op, so no event is
                // logged.
                OptionTag optionTag = tag instanceof OptionTag ? ((OptionTag) tag) : null;
                if (optionTag != null) {
                    HostViewModel viewModel = this.fragment.getViewModel();
                    // The event is logged with the view model's source and scope before the
                    // payment UI is shown.
                    EventLogger.log(new AnalyticsEvent(viewModel.source, (byte) 13), viewModel.getScope());
                    PaymentUiHelpers.show(this.fragment, optionTag, new DialogCallback(this.fragment, (byte) 1));
                }
                return;
            }
        }
    }
}
