/*
 * Strips every key named in the shared banned set from a Bundle when the filter is enabled, and
 * records which keys it removed. Any Throwable goes to CrashReporter, and while CrashReporter's
 * reportedErrors holds this class, calls return without touching the bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

import org.json.JSONArray;

public final class BannedParamFilter {
    
    public static final BannedParamFilter INSTANCE = new BannedParamFilter();
    public static HashSet<String> bannedParams = new HashSet<>();
    public static boolean enabled;
    
    public static final void stripBannedParams(final Bundle bundle) {
        if (CrashReporter.reportedErrors.contains(BannedParamFilter.class)) {
            return;
        }
        try {
            if (enabled && bundle != null) {
                final JSONArray jsonArray = new JSONArray();
                for(final String param : bannedParams) {
                    if (bundle.containsKey(param)) {
                        bundle.remove(param);
                        jsonArray.put(param);
                    }
                }
                // The removed names are stored as a JSON array string under "_bannedParams"; if
                // nothing was removed, the bundle gains no new key.
                if (jsonArray.length() > 0) {
                    bundle.putString("_bannedParams", jsonArray.toString());
                }
            }
        } catch (final Throwable t) {
            CrashReporter.reportError(BannedParamFilter.class, t);
        }
    }
    
}
