/*
 * Builds merged and transformed flows on an empty coroutine context, and reads a default
 * concurrency from a system property.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

public abstract class FlowBuilders {
    public static final int defaultConcurrency;

    static {
        // The value is read from the kotlinx.coroutines.flow.defaultConcurrency property, passing
        // 16 and the range 1 to Integer.MAX_VALUE.
        defaultConcurrency = (int) ColorResolver.readBoundedProperty(16L, 1L, (long)Integer.MAX_VALUE, "kotlinx.coroutines.flow.defaultConcurrency");
    }

    public static final MergedFlow merge(Flow... flows) {
        Object flowList;
        // With no flows it uses the shared empty item list instead of wrapping a zero-length
        // array.
        if(flows.length == 0) {
            flowList = EmptyItems.INSTANCE;
        }
        else {
            flowList = new ArrayItems(flows, (byte) 0);
        }

        return new MergedFlow(flowList, EmptyCoroutineContext.INSTANCE, -2, OverflowPolicy.SUSPEND, (byte) 1);
    }

    public static final TransformingFlow flowOnDispatcher(Flow flow, ComposableLambda3 transform) {
        return new TransformingFlow(transform, flow, EmptyCoroutineContext.INSTANCE, -2, OverflowPolicy.SUSPEND);
    }
}
