/*
 * Provides one shared coroutine context element that is also its own key, so the single INSTANCE
 * can be added to a context and then looked up by itself. The get, minusKey and plus operations
 * use the standard element defaults, and fold passes the accumulator and this element to the given
 * function.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextKey implements CoroutineContext.Element, CoroutineContext.Key {
    public static final ContextKey INSTANCE;

    static {
        INSTANCE = new ContextKey();
    }

    public ContextKey() {
    }

    @Override
    public final Object fold(final Object obj, final Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    // This element is its own key
    @Override
    public final CoroutineContext.Key getKey() {
        return ContextKey.INSTANCE;
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
