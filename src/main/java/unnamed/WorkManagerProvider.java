/*
 * Returns the handle from PaymentComponents.getInstance, initializing on demand when that lookup
 * throws. The failure is logged, a configuration is built and passed to scheduleWork, and the
 * lookup is retried. A second failure is logged and yields null.
 */
package unnamed;

import android.content.Context;

import app.HeadwayApp;

public final class WorkManagerProvider {
    public final Context context;
    public final LogSink logger;

    public WorkManagerProvider(Context context, LogSink logger) {
        this.context = context;
        this.logger = logger;
    }

    /**
     * synchronized, so only one caller at a time runs the lookup and initialize-and-retry path.
     */
    public final synchronized WorkManagerHandle getWorkManager() {
        try {
            return PaymentComponents.getInstance(this.context);
        } catch (Exception unused) {
            ((AppLogger) this.logger).log(LogLevel2.ERROR, "WorkManager not initialized, attempting to initialize", "WorkManager");
            try {
                Context applicationContext = this.context.getApplicationContext();
                WorkConfiguration configuration;
                // When the application context is the app's own Application subclass, an
                // AppWorkerFactory is installed; any other context gets the default configuration.
                if ((applicationContext instanceof HeadwayApp ? (HeadwayApp) applicationContext : null) != null) {
                    int i = HeadwayApp.APP_FLAGS;
                    ConfigurationBuilder builder = new ConfigurationBuilder((byte) 8);
                    builder.setWorkerFactory(new AppWorkerFactory());
                    configuration = builder.build();
                } else {
                    configuration = new ConfigurationBuilder((byte) 8).build();
                }
                PaymentComponents.scheduleWork(this.context, configuration);
                return PaymentComponents.getInstance(this.context);
            } catch (Exception e) {
                ((AppLogger) this.logger).log(LogLevel2.ERROR, "Failed to initialize WorkManager", "WorkManager");
                // Callers must handle null when both the lookup and initialization fail.
                return null;
            }
        }
    }
}
