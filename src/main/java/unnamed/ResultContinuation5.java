/*
 * Suspension state for ResultFetcher.loadCached. On resume it stores the result, sets the sign bit
 * of labelState, and re-enters loadCached with false and itself. The flag field travels with it
 * but is not set here, and exceptions thrown by loadCached pass straight out of invokeSuspend.
 */
package unnamed;

public final class ResultContinuation5 extends Continuation2 {
    public final ResultFetcher owner;
    public Object result;
    public int labelState;
    public boolean flag;

    public ResultContinuation5(ResultFetcher resultFetcher, Continuation2 continuation2) {
        super(continuation2);
        this.owner = resultFetcher;
    }

    @Override
    public final Object invokeSuspend(Object invoker) throws ResultFetchException, ResultStateException {
        this.result = invoker;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.loadCached(false, this);
    }
}
