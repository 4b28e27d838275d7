/*
 * A function of no arguments, as the lambdas that hand one to Kotlin code implement it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0 {
}
