/*
 * Runnable carrying one of two jobs, chosen by classId, which each constructor fixes: 0 for a
 * fragment, 1 for a collection request. Kind 0 scrolls the fragment's queue list to the top, but
 * only when enabled and the binding exists. Kind 1 stores enabled as the owner's default
 * data-collection flag. It logs when that default is unchanged or the effective state disagrees,
 * then refreshes the request.
 */
package unnamed;

public final class DataCollectionTask implements Runnable {
    public final byte classId;
    public final boolean enabled;
    /**
     * Either a CollectionRequest or a ReaderAudioFragment; run casts it by classId, so the pairing
     * set by the constructors must hold.
     */
    public final Object target;

    public DataCollectionTask(CollectionRequest collectionRequest, boolean enabled) {
        this.classId = (byte) 1;
        this.enabled = enabled;
        this.target = collectionRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.classId;
        boolean previousDefault = false;
        switch (kind) {
            case 0:
                if (this.enabled) {
                    ReaderAudioFragment readerAudioFragment = (ReaderAudioFragment) this.target;
                    if (readerAudioFragment.binding != null) {
                        readerAudioFragment.getQueueList().scrollToPosition(0);
                        return;
                    }
                    return;
                }
                return;
            default:
                CollectionRequest collectionRequest = (CollectionRequest) this.target;
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) collectionRequest.owner;
                // Captured before the default is replaced, so the warning check can compare the
                // effective state before and after.
                boolean wasEnabled = appMeasurementImpl.isDataCollectionEnabled();
                // A null default counts as false here.
                if (appMeasurementImpl.defaultDataCollection != null && appMeasurementImpl.defaultDataCollection.booleanValue()) {
                    previousDefault = true;
                }
                boolean newValue = this.enabled;
                appMeasurementImpl.defaultDataCollection = Boolean.valueOf(newValue);
                if (previousDefault == newValue) {
                    MeasurementLogger logger = appMeasurementImpl.logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger.infoLog.logValue(Boolean.valueOf(newValue), "Default data collection state already set to");
                }
                // Warns when the effective state did not change across the update, or when it
                // differs from the stored default; for example, enabled before and after gives the
                // warning.
                if (appMeasurementImpl.isDataCollectionEnabled() == wasEnabled || appMeasurementImpl.isDataCollectionEnabled() != (appMeasurementImpl.defaultDataCollection != null && appMeasurementImpl.defaultDataCollection.booleanValue())) {
                    MeasurementLogger logger = appMeasurementImpl.logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger.warnLog.logValues(Boolean.valueOf(newValue), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
                }
                collectionRequest.refresh();
                return;
        }
    }

    public DataCollectionTask(boolean enabled, ReaderAudioFragment readerAudioFragment) {
        this.classId = (byte) 0;
        this.enabled = enabled;
        this.target = readerAudioFragment;
    }
}
