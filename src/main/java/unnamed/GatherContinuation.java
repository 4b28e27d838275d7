/*
 * Suspended state for TaskScheduler.runTask: invokeSuspend stores the resumed value, flags the
 * label and calls runTask again with this object so it continues.
 */
package unnamed;

public final class GatherContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final TaskScheduler owner;

    public GatherContinuation(TaskScheduler taskScheduler, Continuation2 continuation2) {
        super(continuation2);
        this.owner = taskScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runTask(null, this);
    }
}
