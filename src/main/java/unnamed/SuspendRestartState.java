/*
 * Continuation owned by a RepositoryRef: invokeSuspend stores the incoming result, sets bit 31 of
 * label and passes itself back to owner.resumeSuspend, returning whatever that call returns.
 */
package unnamed;

public final class SuspendRestartState extends Continuation2 {

    public long savedLong;

    public LocalEventCounter savedCounter;

    public String savedString;

    public Object result;

    public int label;

    public final RepositoryRef owner;

    public SuspendRestartState(RepositoryRef repositoryRef, Continuation2 continuation) {
        super(continuation);
        this.owner = repositoryRef;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        this.label |= 0x80000000;
        return this.owner.resumeSuspend(this);
    }
}
