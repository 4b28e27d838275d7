/*
 * Continuation for owner.process. Resuming saves the value in result, sets the sign bit of
 * resumeFlags and reenters process with itself; the other fields are left for process to fill.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {

    public final TaskOwner owner;

    public Object result;
    public int resumeFlags;
    public Stage stage;
    public int index;
    public ArrayCursor cursor;
    public int count;

    public ResumeContinuation(TaskOwner owner, Continuation2 n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        TaskOwner owner = this.owner;
        return owner.process(this);
    }
}
