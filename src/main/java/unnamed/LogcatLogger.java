/*
 * Logger that checks each message against a minimum level, adds a tag prefix when a tag is given,
 * and then branches on the level's ordinal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LogcatLogger implements AppLogger {

    public LogLevel minLevel;

    @Override
    public final void log(LogLevel level, String message, String tag) {
        LogLevel minLevel = this.minLevel;
        // When minLevel is unset, LogLevel.DEFAULT_LEVEL is used as the threshold.
        if (minLevel == null) {
            minLevel = LogLevel.DEFAULT_LEVEL;
        }
        // A message passes when the threshold's priority is at least the level's priority. A
        // threshold priority of 3 admits priority 3 and lower.
        if (minLevel.priority >= level.priority) {
            if (tag != null) {
                CharSequence charSequence = tag;
                // A non-null tag for which StringsKt.N does not hold is added as a prefix. Tag
                // "Net" with message "up" gives "[Net] up".
                if (!StringsKt.N(charSequence)) {
                    message = HashUtils.concat("[", tag, "] ", message);
                }
            }
            // Ordinals 0 to 3 are the handled levels, and any other ordinal goes to
            // BranchErrors.noMatch.
            switch (level.ordinal()) {
                case 0:
                    break;
                case 1:
                    Intrinsics.checkNotNullParameter(message, "message");
                    break;
                case 2:
                    Intrinsics.checkNotNullParameter(message, "message");
                    break;
                case 3:
                    Intrinsics.checkNotNullParameter(message, "message");
                    break;
                default:
                    BranchErrors.noMatch();
                    break;
            }
        }
    }
}
