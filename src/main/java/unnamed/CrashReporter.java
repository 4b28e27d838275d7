/*
 * When enabled is set, reportError adds the sender to a weak set. On debuggable builds it also
 * logs the stack trace and sends a CrashShield report. When enabled is false, it does nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashReporter {
    /**
     * The set is backed by WeakHashMap keys, so a sender is not kept alive by being recorded here.
     */
    public static final Set<Object> reportedErrors = Collections.newSetFromMap(new WeakHashMap());
    public static boolean enabled;

    public static final void reportError(Object sender, Throwable e) {
        if (CrashReporter.enabled) {
            CrashReporter.reportedErrors.add(sender);
            Log logger = Log.INSTANCE;
            if (DebugFlags.isDebuggable()) {
                TypeUtil.logStackTrace(e);
                ReportScreen report = ReportFactory.createThrowableReport(e, ReportType.CrashShield);
                report.send();
            }
        }
    }
}
