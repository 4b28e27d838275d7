package unnamed;

public abstract class AbstractStatefulController extends BaseScreenFragment3 {
    public AbstractStatefulController(int layoutId) {
        // A step leaves the back button to its host, which goes back a step.
        super(Integer.valueOf(layoutId), false);
    }

    /** The step is shown: its host's control can be used. */
    @Override
    public void onViewReady() {
        super.onViewReady();
        ExitToastFragment host = this.journeyHost();
        if(host != null) {
            host.createViewModel().onEvent(new BooleanEvent(true));
        }
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final SystemBarsConfig createSystemBarStyle() {
        return SystemBarsConfig.copy(super.createSystemBarStyle(), null, 37);
    }

    public Object getDefaultAction() {
        return NoOpEvent.INSTANCE;
    }

    public final ExitToastFragment journeyHost() {
        // Null unless the parent is an ExitToastFragment. In that case every host notification in
        // this class is skipped.
        androidx.fragment.app.Fragment parent = this.getParentFragment();
        return parent instanceof ExitToastFragment ? (ExitToastFragment)parent : null;
    }

    public int getExpectedId() {
        return 0;
    }

    public void onValueSelected(int value) {
    }

    /**
     * Acts only while z() is true. onValueSelected runs only for a matching id, which defaults to
     * 0, but the host is told the result was handled either way.
     */
    public void handleResult(int id, int value) {
        if(this.isAdded()) {
            if(id == this.getExpectedId()) {
                this.onValueSelected(value);
            }

            ExitToastFragment host = this.journeyHost();
            if(host != null) {
                host.createViewModel().onEvent(ResultHandledEvent.INSTANCE);
            }
        }
    }

    /**
     * The host's control (its button, of the given id) was pressed on this step: by default the
     * step takes the result.
     */
    public void onContinueClicked(int id, int value) {
        this.handleResult(id, value);
    }

    public final void notifyProgress(int progress) {
        ExitToastFragment host = this.journeyHost();
        if(host != null) {
            host.createViewModel().onEvent(new UpdateControl(progress));
        }
    }
}
