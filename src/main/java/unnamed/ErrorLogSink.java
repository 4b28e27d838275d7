/*
 * Sends log lines, exceptions and custom key maps to the ev4 component fetched at construction,
 * each by handing a task object to core.o.a.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class ErrorLogSink implements Logger3 {
    public final ev4 crashlytics;

    public ErrorLogSink() {
        // A null lookup ends construction with the fail call's exception, or with a
        // NullPointerException from throw null if fail returns.
        ev4 component = (ev4) ut4.d().b(ev4.class);
        if (component == null) {
            CoroutineErrors.fail("FirebaseCrashlytics component is not present.");
            throw null;
        }
        this.crashlytics = component;
    }

    public final void log(String str) {
        z63 core = this.crashlytics.a;
        // The time is relative to core.d, e.g. d = 1000 and a clock of 5000 gives 4000.
        long currentTimeMillis = System.currentTimeMillis() - core.d;
        ((i83) core.o.a).e(new y63(core, currentTimeMillis, str));
    }

    public final void recordException(String str, Throwable th) {
        str.getClass();
        // A null throwable is replaced by one carrying the message, so a message alone still
        // records an exception.
        if (th == null) {
            th = new LoggedMessageException(str);
        }
        z63 core = this.crashlytics.a;
        Map emptyMap = Collections.EMPTY_MAP;
        ((i83) core.o.a).d(new fg(core, th));
    }

    public final void setCustomKeys(Pair... pairArr) {
        SwitchingLambda switchingLambda = new SwitchingLambda(pairArr, (byte) 15);
        final k67 builder = new k67();
        switchingLambda.invoke(builder);
        HashMap hashMap = builder.a.a;
        z63 core = this.crashlytics.a;
        // An empty key map queues nothing.
        if (hashMap.isEmpty()) {
            return;
        }
        ((i83) core.o.a).d(new a7(core, hashMap, (byte) 13));
    }
}
