/*
 * A continuation step that rethrows a failed result and otherwise passes the resumed value through
 * unchanged.
 */
package unnamed;

public final class SuspendFunctionStub extends SuspendBase {

    public SuspendFunctionStub(ContinuationHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return obj;
    }
}
