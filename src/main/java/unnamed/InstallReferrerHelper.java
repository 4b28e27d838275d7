/*
 * Manages install-referrer data for an analytics core. It checks whether the installed Play Store
 * is new enough, saves the referrer parameters as a URI string together with the time they were
 * saved, and reports whether a referrer exists and whether it is older than a configured maximum
 * age. A saved timestamp above zero is what marks a referrer as present, and isReferrerStale
 * builds on hasStoredReferrer.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class InstallReferrerHelper {
    public final AnalyticsCore services;

    public InstallReferrerHelper(AnalyticsService service) {
        this.services = service.core;
    }

    public InstallReferrerHelper(AnalyticsCore services) {
        this.services = services;
    }

    public boolean isPlayStoreCompatible() {
        AnalyticsCore core = this.services;

        int versionCode;
        try {
            // Any failure while looking up the package is logged as a warning and treated as not
            // compatible.
            versionCode = PackageManagerAccess.of(core.context).getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception exception) {
            AnalyticsLogger logger = core.logger;
            AnalyticsCore.checkComponent(logger);
            logger.warning.log(exception, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }

        if(versionCode >= 80837300) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isReferrerStale() {
        if (this.hasStoredReferrer()) {
            AnalyticsCore core = this.services;
            // getClass only dereferences the clock; the current time itself comes from
            // System.currentTimeMillis.
            core.clock.getClass();
            long now = System.currentTimeMillis();
            PersistedState prefs = core.prefs;
            AnalyticsCore.checkStore(prefs);
            long storedAt = prefs.referrerTimestamp.get();
            // For example, a referrer saved at 1000 with now at 5000 and a maximum age of 3000 has
            // an elapsed time of 4000 > 3000, so it is stale.
            if (now - storedAt > core.settings.getLong(null, ConfigFlags.referrerMaxAge)) {
                return true;
            }
        }
        return false;
    }

    public void storeReferrerParams(String path, Bundle params) {

        AnalyticsCore core = this.services;
        WorkerScheduler scheduler = core.scheduler;
        PersistedState prefs = core.prefs;
        AnalyticsCore.checkComponent(scheduler);
        // This must run on the scheduler's worker thread.
        scheduler.assertOnWorker();

        if (!core.shouldSkipReferrer()) {
            String referrer;
            // An empty bundle yields a null referrer, so the isEmpty check below stores nothing.
            if (params.isEmpty()) {
                referrer = null;
            } else {
                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.path(path);

                // Each bundle key becomes a query parameter on the given path, with its value read
                // through getString.
                for (String key : params.keySet()) {
                    uriBuilder.appendQueryParameter(key, params.getString(key));
                }

                Uri uri = uriBuilder.build();
                referrer = uri.toString();
            }

            // The referrer and its timestamp are written together, so a non-empty saved referrer
            // always comes with a timestamp above zero.
            if (!TextUtils.isEmpty(referrer)) {
                AnalyticsCore.checkStore(prefs);
                prefs.referrerParams.set(referrer);
                TimestampPreference timestamp = prefs.referrerTimestamp;
                core.clock.getClass();
                timestamp.set(System.currentTimeMillis());
            }
        }
    }

    public boolean hasStoredReferrer() {
        PersistedState prefs = this.services.prefs;
        AnalyticsCore.checkStore(prefs);
        long storedAt = prefs.referrerTimestamp.get();
        if(storedAt > 0L) {
            return true;
        } else {
            return false;
        }
    }
}
