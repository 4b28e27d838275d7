/*
 * A three-argument function as Compose takes it: composed modifier factories (modifier, composer,
 * changed) and content lambdas with a scope receiver (scope, composer, changed).
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ComposeFunction3 extends Function3<Object, Object, Object, Object> {
}
