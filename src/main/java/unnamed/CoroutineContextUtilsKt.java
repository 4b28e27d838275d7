/*
 * Combines coroutine contexts when a coroutine starts. mergeContexts uses a plain plus unless a
 * Boolean fold finds a matching element on either side. In that case it folds both contexts
 * through further ContextFolder passes, which share a ValueRef holding what is left of the added
 * context. newCoroutineContext builds on mergeContexts and supplies a default dispatcher.
 * updateUndispatchedCompletion searches caller frames for a completion and stores thread context
 * in it.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class CoroutineContextUtilsKt {
    public static final CoroutineContext mergeContexts(CoroutineContext context, CoroutineContext addedContext, boolean isNewCoroutine) {
        Boolean initial = Boolean.FALSE;
        boolean hasCopyableOld = (Boolean) context.fold(initial, new ContextFolder((byte) 9));
        boolean hasCopyableNew = (Boolean) addedContext.fold(initial, new ContextFolder((byte) 9));
        // When neither Boolean fold returned true, the two contexts are simply added.
        if (!hasCopyableOld && !hasCopyableNew) {
            return context.plus(addedContext);
        }
        // leftover starts as the whole added context. The kind 10 fold over the old context can
        // read and replace it, and it is also given isNewCoroutine.
        ValueRef leftover = new ValueRef(0);
        leftover.value = addedContext;
        CoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        CoroutineContext folded = (CoroutineContext) context.fold(empty, new ContextFolder(leftover, isNewCoroutine, (byte) 10));
        if (hasCopyableNew) {
            // The remainder is folded again with kind 11 only when the added context passed the
            // check.
            leftover.value = ((CoroutineContext) leftover.value).fold(empty, new ContextFolder((byte) 11));
        }
        return folded.plus((CoroutineContext) leftover.value);
    }

    public static final CoroutineContext newCoroutineContext(CoroutineScope3 scope, CoroutineContext context) {
        CoroutineContext combined = mergeContexts(scope.getCoroutineContext(), context, true);
        SchedulerDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
        // The default dispatcher is added only when no ContinuationInterceptor is present. The
        // identity comparison skips the key lookup when combined is already that dispatcher.
        return combined != dispatcher && combined.get(ContinuationInterceptor.Key) == null ? combined.plus(dispatcher) : combined;
    }

    /**
     * Returns null unless continuation is a BaseContinuation and the context holds an
     * UndispatchedContextKey element.
     */
    public static final UndispatchedCompletion updateUndispatchedCompletion(Continuation3 continuation, CoroutineContext context, Object oldValue) {
        boolean isStackFrame = continuation instanceof BaseContinuation;
        UndispatchedCompletion completion = null;
        if (isStackFrame && context.get(UndispatchedContextKey.INSTANCE) != null) {
            BaseContinuation frame = (BaseContinuation) continuation;
            // Stops at a ProbeFrame, at the top of the chain, or at the first
            // UndispatchedCompletion. The starting frame is only checked for ProbeFrame.
            while (!(frame instanceof ProbeFrame)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    break;
                }
                if (frame instanceof UndispatchedCompletion) {
                    completion = (UndispatchedCompletion) frame;
                    break;
                }
            }
            if (completion != null) {
                completion.saveThreadContext(context, oldValue);
            }
            return completion;
        }
        return completion;
    }

}
