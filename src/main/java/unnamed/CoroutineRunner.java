/*
 * Runs a coroutine body as a job that is also its own continuation and scope. The constructor
 * links to the parent job held in the caller's context and builds its own context by adding itself
 * to that context. startCoroutine picks how the body begins from the start mode. When the body
 * finishes, resumeWith feeds the outcome to makeCompleting, and handleResult later sends a plain
 * value to onSuccess or a FailedState to onCancelled. Failures passed to dispatch go to the
 * exception handling of the same combined context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineRunner extends Job implements Continuation2, CoroutineScope {

    public final CoroutineContext callerContext;

    @Override
    public final String cancelledMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    public void onSuccess(Object obj) {
    }

    @Override
    public String stateName() {
        return super.stateName();
    }

    public CoroutineRunner(CoroutineContext coroutineContext, boolean active) {
        super(active);
        // Runs before callerContext is assigned, handing over whatever job the incoming context
        // holds under the job key.
        initParentJob((ParentJob) coroutineContext.get(JobKeyHolder.KEY));
        // getContext and getParentContext both return this combined context.
        this.callerContext = coroutineContext.plus(this);
    }

    @Override // unnamed.Job
    public final void dispatch(WrappedFailure failure) {
        ExceptionHandling.handleException(failure, this.callerContext);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.callerContext;
    }

    @Override
    public final CoroutineContext getParentContext() {
        return this.callerContext;
    }

    @Override // unnamed.Job
    public final void handleResult(Object obj) {
        if (!(obj instanceof FailedState)) {
            onSuccess(obj);
        } else {
            FailedState failedState = (FailedState) obj;
            // The handled flag is read as a volatile int through its field offset, and only the
            // value 1 counts as handled.
            onCancelled(failedState.cause, UnsafeAccess.UNSAFE.getIntVolatile(failedState, FailedState.HANDLED_OFFSET) == 1);
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        Throwable exception = ResultCompanion.exceptionOrNull(obj);
        // A failed result is wrapped in a FailedState not yet marked handled, while a success
        // value is passed through unchanged.
        Object state = makeCompleting(exception != null ? new FailedState(exception, false) : obj);
        // COMPLETING_WAITING means completion is still pending, so nothing is resumed yet and a
        // later step finishes the job.
        if (state == ColorResolver.COMPLETING_WAITING) {
            return;
        }
        tryResume(state);
    }

    public final void startCoroutine(StartMode start, CoroutineRunner receiver, Function2 block) {
        // Ordinal 0 starts through CancellableStart, 2 creates an intercepted continuation and
        // resumes it with Unit, 3 runs the block at once on the current thread, and any other
        // value reaches noMatch.
        int ordinal = start.ordinal();
        // Ordinal 1 leaves the coroutine unstarted.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        WhenBranches.noMatch();
                        return;
                    }
                    Object result;
                    try {
                        CoroutineContext context = this.callerContext;
                        // The thread context is swapped in for the block and restored in the
                        // finally, even when the block throws.
                        Object oldState = ThreadContextHelper.update(context, null);
                        try {
                            if (!(block instanceof SuspendLambdaBase)) {
                                result = CoroutineIntrinsics.startUninterceptedOrReturn(block, receiver, this);
                            } else {
                                TypeChecks.checkFunctionArity(2, block);
                                result = block.invoke(receiver, this);
                            }
                        } finally {
                            ThreadContextHelper.restore(context, oldState);
                        }
                    } catch (Throwable e) {
                        // A DispatchFailure is unwrapped to its cause, so the job fails with the
                        // underlying error and not the wrapper.
                        Throwable cause = e instanceof DispatchFailure ? ((DispatchFailure) e).cause : e;
                        ResultFactory companion = ResultCompanion.COMPANION;
                        resumeWith(new ResultFailure(cause));
                        return;
                    }
                    // A suspended block completes later through its own resumption, so only an
                    // immediate result is passed to resumeWith here.
                    if (result != SuspendState.COROUTINE_SUSPENDED) {
                        ResultFactory companion = ResultCompanion.COMPANION;
                        resumeWith(result);
                        return;
                    }
                } else {
                    Continuation2 continuation = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(receiver, this, block));
                    Unit unit = Unit.INSTANCE;
                    ResultFactory companion = ResultCompanion.COMPANION;
                    continuation.resumeWith(unit);
                }
            }
            return;
        }
        CancellableStart.start(block, receiver, this);
    }
}
