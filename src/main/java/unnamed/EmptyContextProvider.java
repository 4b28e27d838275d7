/*
 * Coroutine scope shared as one instance whose context is always the constant
 * kotlin.coroutines.g.a.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContextProvider implements CoroutineScope3 {
    public static final EmptyContextProvider instance = new EmptyContextProvider();

    @Override
    public final CoroutineContext getContext() {
        return kotlin.coroutines.g.a;
    }
}
