/*
 * Continuation state for a suspended OwnerService.load call. On resume it stores the result, sets
 * the top bit of label and calls load again, passing null arguments and this object.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CallContext callContext;
    public CallArgs callArgs;
    public final OwnerService service;

    public OwnerContinuation(OwnerService ownerService, ContinuationImpl continuation) {
        super(continuation);
        this.service = ownerService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws CallException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.load(null, null, null, null, this);
    }
}
