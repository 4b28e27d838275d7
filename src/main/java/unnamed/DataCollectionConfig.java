/*
 * Builds data-collection settings from a context and optional InitParams, keeping the application
 * context. When InitParams are given, their enabled flag, creation time and origin are copied, and
 * a default-enabled flag is read from their extras.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class DataCollectionConfig {
    public InitParams initParams;
    public final Context context;
    public final Long minTimestamp;
    public final Long maxTimestamp;
    public boolean collectionEnabled;
    public Boolean dataCollectionDefaultEnabled;
    public long creationTime;
    public String origin;

    public DataCollectionConfig(Context context, InitParams initParams, Long minTimestamp, Long maxTimestamp) {
        // Set before the branch below, so collectionEnabled stays true when initParams is null.
        // creationTime then stays 0, and origin and dataCollectionDefaultEnabled stay null.
        this.collectionEnabled = true;
        NullChecks.checkNotNull(context);
        // Keeping the application context rather than the caller's context means this object does
        // not hold an Activity or a similar short-lived context.
        Context applicationContext = context.getApplicationContext();
        NullChecks.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.minTimestamp = minTimestamp;
        this.maxTimestamp = maxTimestamp;
        if (initParams != null) {
            this.initParams = initParams;
            this.collectionEnabled = initParams.collectionEnabled;
            this.creationTime = initParams.creationTime;
            this.origin = initParams.origin;
            BaseBundle extras = initParams.extras;
            if (extras != null) {
                // getBoolean returns true when the key is absent. The field stays null only when
                // the extras bundle itself is null.
                this.dataCollectionDefaultEnabled = extras.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
