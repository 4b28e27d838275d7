/*
 * Registers itself with the presenter's registry on start and unregisters on stop, so it is
 * registered only while started.
 */
package unnamed;

public final class SurveyFragment extends BaseFragment implements SurveyFragmentListener {

    public SurveyPresenter presenter;

    @Override
    public final void onStart() {
        this.presenter.registry.register(this);
    }

    @Override
    public final void onStop() {
        this.presenter.registry.unregister(this);
    }
}
