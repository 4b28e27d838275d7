/*
 * Passes each state it is notified of straight into the view model's state holder, replacing the
 * previous value.
 */
package unnamed;

public final class ViewModelStateBinder implements StateListener {
    public final ScreenViewModel viewModel;

    public ViewModelStateBinder(ScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStateChanged(ScreenState state) {
        this.viewModel.state.setValue(state);
    }
}
