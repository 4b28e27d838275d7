/*
 * An AutoCloseable session whose runInSession takes an exclusive flag, a two-argument block and a
 * continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ScopedSession extends AutoCloseable {
    Object runInSession(boolean exclusive, Function2 block, kotlin.coroutines.Continuation continuation);
}
