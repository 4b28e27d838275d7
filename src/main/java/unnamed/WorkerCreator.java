/*
 * Creates background workers. It first asks a dependency-injection scope for a worker registered
 * under the class name. createWorker2 calls createWorkerOrNull. When that returns null, it loads
 * the named class and calls its (Context, WorkerParameters) constructor by reflection. It then
 * passes any worker whose invoked flag is set to raiseState instead of returning it. Lookup
 * failures in the scope become null, while reflection failures are rethrown.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.lang.reflect.InvocationTargetException;

public abstract class WorkerCreator {
    public final BackgroundWorker createWorker2(Context context, String className, WorkerParameters workerParameters) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        BackgroundWorker createWorkerOrNull = createWorkerOrNull(context, className, workerParameters);
        if (createWorkerOrNull == null) {
            Class<? extends BackgroundWorker> asSubclass;
            try {
                // The named class must exist and be a BackgroundWorker subtype; otherwise the
                // exception is rethrown to the caller.
                asSubclass = Class.forName(className).asSubclass(BackgroundWorker.class);
            } catch (Throwable th) {
                ObjectMapper2 logger = ObjectMapper2.getInstance();
                int tag = WorkerFactoryConstants.LOG_TAG;
                logger.getClass();
                throw th;
            }
            try {
                // Needs a constructor that takes exactly a Context and a WorkerParameters.
                Object newInstance = asSubclass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, workerParameters);
                createWorkerOrNull = (BackgroundWorker) newInstance;
            } catch (Throwable th) {
                ObjectMapper2 logger = ObjectMapper2.getInstance();
                int tag = WorkerFactoryConstants.LOG_TAG;
                logger.getClass();
                throw th;
            }
        }
        // Only a worker that has not been invoked is returned. Otherwise raiseState receives a
        // message naming this factory class and the worker class.
        if (!createWorkerOrNull.invoked) {
            return createWorkerOrNull;
        }
        String name = getClass().getName();
        CoroutineErrors.raiseState(ArgumentValidator.concat("WorkerFactory (", name, ") returned an instance of a ListenableWorker (", className, ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."));
        return null;
    }

    public BackgroundWorker createWorkerOrNull(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        ViewProperty container = AppContainer.get();
        // The worker class name is the qualifier, so each worker type is looked up under its own
        // name.
        NameQualifier qualifier = new NameQualifier(workerClassName);
        KoinScope owner = ((Qualifiers) container.context).rootScope;
        KClassRef kClassRef = KClassLookup.of(BackgroundWorker.class);
        AlignmentValues alignmentValues = (AlignmentValues) owner.koin.logger;
        try {
            // The worker parameters are wrapped and passed to the definition that builds the
            // worker.
            return (BackgroundWorker) owner.get(kClassRef, Dimens.wrapParameters(workerParameters), qualifier);
        } catch (ScopeClosedException closed) {
            ClassNameHelper.nameOf(kClassRef);
            owner.toString();
            alignmentValues.getClass();
            LogLevel level = LogLevel.DEBUG;
            LogLevel.NONE.compareTo(level);
            return null;
        } catch (DefinitionMissingException missing) {
            ClassNameHelper.nameOf(kClassRef);
            owner.toString();
            alignmentValues.getClass();
            LogLevel level = LogLevel.DEBUG;
            LogLevel.NONE.compareTo(level);
            return null;
        }
    }
}
