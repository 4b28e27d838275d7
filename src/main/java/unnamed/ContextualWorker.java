/*
 * A BaseWorker of kind 13 that hands out the given WorkRepository and wraps each session it
 * creates in a ConnectivityAwareSource together with the context field. The static block builds a
 * WorkerFactory reflectively once at class load and ignores any failure.
 */
package unnamed;

import android.content.Context;

public final class ContextualWorker extends BaseWorker {
    public final WorkRepository repository;
    public Context context;

    public ContextualWorker(WorkRepository repository) {
        super((byte) 13);
        this.repository = repository;
    }

    @Override
    public final StateFlowFactory getRepository() {
        return repository;
    }

    @Override
    public final SessionSource createSession() {
        return new ConnectivityAwareSource(repository.createSession(), context);
    }

    static {
        try {
            WorkerInterface instance = WorkerFactory.class.asSubclass(WorkerInterface.class).getConstructor().newInstance();
            instance.getClass();
        } catch (Exception exception) {
        }
    }
}
