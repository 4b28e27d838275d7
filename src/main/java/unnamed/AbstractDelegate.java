/*
 * Delegate base whose final onStop takes the session manager from its AppMeasurementImpl owner,
 * passes it to ensureInitialized, and only then has it dispatch the stop.
 */
package unnamed;

public abstract class AbstractDelegate extends DelegateBase {

    @Override
    public final void onStop() {
        SessionManager session = ((AppMeasurementImpl) this.owner).sessionManager;
        AppMeasurementImpl.ensureInitialized(session);
        session.dispatchStop();
    }

    public AbstractDelegate(AppMeasurementImpl appMeasurementImpl) {
        super(appMeasurementImpl);
    }
}
