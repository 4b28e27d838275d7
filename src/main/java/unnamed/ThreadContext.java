/*
 * Sets and restores thread-bound values for the elements of a coroutine context. updateThreadState
 * folds the context to count its elements and returns a marker if the count is zero. For any other
 * Integer count it builds a ThreadState, and for a non-Integer value it calls beginUpdate on it as
 * a ThreadElement. restoreThreadState takes the value that update returned and undoes it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class ThreadContext {

    public static final KeyStatusType noThreadElements = new KeyStatusType("NO_THREAD_ELEMENTS", (byte) 10);
    public static final ThreadFunction countElementsFn = new ThreadFunction((byte) 22);
    public static final ThreadFunction restoreFn = new ThreadFunction((byte) 23);
    public static final ThreadFunction updateFn = new ThreadFunction((byte) 24);

    public static final void restoreThreadState(CoroutineContext coroutineContext, Object obj) {
        // The marker means nothing was updated, so there is nothing to restore.
        if (obj == noThreadElements) {
            return;
        }
        // A value that is not a ThreadState goes to the ThreadElement returned by the restoreFn
        // fold; a null fold result throws.
        if (!(obj instanceof ThreadState)) {
            Object objFold = coroutineContext.fold(null, restoreFn);
            objFold.getClass();
            ((ThreadElement) objFold).restore(obj);
            return;
        }
        ThreadState threadState = (ThreadState) obj;
        // Restores from the last index to the first; with three elements, indexes 2, 1 and 0 are
        // restored in that order.
        int length = threadState.elements.length - 1;
        if (length >= 0) {
            while (true) {
                int i2 = length - 1;
                threadState.elements[length].restore(threadState.values[length]);
                if (i2 < 0) {
                    return;
                } else {
                    length = i2;
                }
            }
        }
    }

    public static final Object initialState(CoroutineContext coroutineContext) {
        // The fold starts from 0 using countElementsFn; a null result throws.
        Object objFold = coroutineContext.fold(0, countElementsFn);
        objFold.getClass();
        return objFold;
    }

    public static final Object updateThreadState(CoroutineContext coroutineContext, Object thREAD_STATE) {
        // A null state is first replaced by the count from initialState, so callers may pass null.
        if (thREAD_STATE == null) {
            thREAD_STATE = initialState(coroutineContext);
        }
        // Compares by reference with boxed 0, which matches a count boxed through Integer.valueOf
        // because small values are cached.
        return thREAD_STATE == (Integer)0 ? noThreadElements :
                thREAD_STATE instanceof Integer ? coroutineContext.fold(
                        new ThreadState(((Number) thREAD_STATE).intValue(), coroutineContext), updateFn) :
                        ((ThreadElement) thREAD_STATE).beginUpdate();
    }
}
