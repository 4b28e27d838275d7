/*
 * Callers share INSTANCE, and invoke has no side effects; it just returns Kotlin's Unit singleton.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A completion callback that does nothing. */
public final class EmptyConsumer implements Function0<Unit> {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
