/*
 * Base producer whose transform methods return the producer itself unless a subclass overrides
 * them.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ProducerBase {
    public Object transform(TransformScope scope, Continuation2 continuation) {
        return this;
    }

    public Object transformWith(Continuation2 continuation, Function2 function2) {
        return this;
    }
}
