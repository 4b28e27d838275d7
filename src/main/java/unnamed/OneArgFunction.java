/*
 * A function of one argument, as the lambdas that hand one to Kotlin code implement it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction extends Function1 {
}
