/*
 * Reports whether Play Services can be used on this device and logs the outcome under the "Push"
 * tag. Any failure during the check is caught, logged as an error, and treated as unavailable.
 */
package unnamed;

import android.content.Context;

public final class PlayServicesAvailabilityChecker {
    public final Context context;
    public final Checks tag;
    public final LoggerProvider loggerFactory;

    /**
     * The checker argument is not stored. Only context, tag and logger provider are kept.
     */
    public PlayServicesAvailabilityChecker(Context context, Checks checker, Checks tag, LoggerProvider loggerFactory) {
        this.context = context;
        this.tag = tag;
        this.loggerFactory = loggerFactory;
    }

    public boolean isAvailable() {
        AppLogger logger = this.loggerFactory.logger;
        try {
            int result = PlayServicesAvailability.instance.checkAvailability(this.context, PlayServicesVersion.minimumVersion);
            // A result of 0 is the only value treated as available. Any other code is logged with
            // its number and yields false.
            if (result == 0) {
                LogcatLogger logcat = (LogcatLogger) logger;
                logcat.log(LogLevel2.DEBUG, "Google Play Services is available for this device", "Push");
                return true;
            }
            String msg = "Google Play Services is NOT available for this device with result: " + result;
            LogcatLogger logcat = (LogcatLogger) logger;
            logcat.log(LogLevel2.DEBUG, msg, "Push");
            return false;
        } catch (Throwable t) {
            LogcatLogger logcat = (LogcatLogger) logger;
            String msg = StringHelpers.concat("Checking Google Play Service availability check failed with error: : ", t.getMessage());
            logcat.log(LogLevel2.ERROR, msg, "Push");
            return false;
        }
    }

}
