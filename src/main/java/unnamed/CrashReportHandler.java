/*
 * Uncaught-exception handler that forwards each error, tagged with the configured thread name, to
 * the error sink of the logger held by the owner's measurement service.
 */
package unnamed;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final ServiceOwner owner;
    public final String threadName;

    public CrashReportHandler(ServiceOwner owner, String threadName) {
        this.owner = owner;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable error) {
        EventLogger logger = ((AppMeasurementImpl) owner.service).logger;
        AppMeasurementImpl.checkInitialized(logger);
        logger.errorSink.report(error, threadName);
    }
}
