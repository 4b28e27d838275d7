/*
 * Resolves URLs per key, preferring an override from BundleFactory for the context and logging
 * each override under the Workspace tag.
 */
package unnamed;

import android.content.Context;

public final class WorkspaceUrlResolver {

    public final Context context;
    public final Logger2 logger;

    public WorkspaceUrlResolver(Context context, Logger2 logger, byte useAlternate) {
        // These getClass calls make a null context or logger fail here with NullPointerException
        // rather than at first use.
        context.getClass();
        logger.getClass();
        if (useAlternate == 1) {
            this.context = context;
            this.logger = logger;
        } else {
            this.context = context;
            this.logger = logger;
        }
    }

    public String resolveUrl(String key, String defaultValue) {
        String overrideValue = BundleFactory.getOverride(context, key);
        // Only null counts as no override; an empty override string is still logged and returned.
        if (overrideValue == null) {
            return defaultValue;
        }
        String logFormat = StringFormatter.format("Url overridden: ", overrideValue, " / ", key);
        logger.log("Workspace", logFormat);
        return overrideValue;
    }
}
