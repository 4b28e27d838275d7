/*
 * Continuation for AsyncLoader.load: on resume it stores the result, sets the top bit of state and
 * calls the owning loader's load again with null and this object.
 */
package unnamed;

public final class SuspendDelegate extends ContinuationImpl {
    public final AsyncLoader owner;
    public Object savedValue;
    public int state;
    public Object result;

    public SuspendDelegate(AsyncLoader loader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
