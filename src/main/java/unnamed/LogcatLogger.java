/*
 * Logger that checks each message against a minimum level, adds a tag prefix when a tag is given,
 * and then branches on the level's ordinal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LogcatLogger implements AppLogger {

    public LogLevel2 minLevel;

    @Override
    public final void log(LogLevel2 level, String message, String tag) {
        LogLevel2 minLevel = this.minLevel;
        // When minLevel is unset, LogLevel2.DEFAULT_INSTANCE is used as the threshold.
        if (minLevel == null) {
            minLevel = LogLevel2.DEFAULT_INSTANCE;
        }
        // A message passes when the threshold's severity is at least the level's severity. A
        // threshold severity of 3 admits severity 3 and lower.
        if (minLevel.severity >= level.severity) {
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
