/*
 * Resumable state for CrashReportManager.scheduleEventDelays, with fields for the iterator and
 * timing values kept across suspensions. On resumption it stores the result, sets the sign bit of
 * state and calls scheduleEventDelays again, passing itself.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation2 extends Continuation2 {
    public Iterator iterator;
    public long elapsedMs;
    public Object result;
    public int state;
    public final CrashReportManager reportManager;
    public long remainingMs;

    public IteratorContinuation2(CrashReportManager atomicLong, Continuation2 continuation) {
        super(continuation);
        this.reportManager = atomicLong;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.reportManager.scheduleEventDelays(null,this);
    }
}
