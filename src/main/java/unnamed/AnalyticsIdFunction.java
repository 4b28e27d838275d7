/*
 * Turns an Android Context into an id string. The two shared instances differ only in the kind
 * byte that apply switches on. Kind 0 resolves the app id once and caches it process-wide in
 * AdsConfig.cachedAppId. Any other kind returns an empty string literal whatever the context.
 */
package unnamed;

import android.content.Context;

public final class AnalyticsIdFunction implements IdFunction {
    public static final AnalyticsIdFunction APP_ID_FUNCTION = new AnalyticsIdFunction((byte) 0);
    public static final AnalyticsIdFunction SESSION_ID_FUNCTION = new AnalyticsIdFunction((byte) 1);
    public final byte kind;

    public AnalyticsIdFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 uses double-checked locking on AdsConfig.class, so callers that wait for the lock
        // reuse the value cached by the first resolver instead of resolving again. A null result
        // from resolve is not kept, so the next call resolves again.
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                String appId = AdsConfig.cachedAppId;
                if (appId == null) {
                    synchronized (AdsConfig.class) {
                        appId = AdsConfig.cachedAppId;
                        if (appId == null) {
                            appId = AppIdResolver.resolve(context, "com.google.android.gms.measurement");
                            AdsConfig.cachedAppId = appId;
                        }
                    }
                }
                return appId;
            default:
                Context context2 = (Context) obj;
                MeasurementConfig config = MeasurementDefaults.DEFAULT_CONFIG;
                return "";
        }
    }
}
