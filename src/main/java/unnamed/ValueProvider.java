/*
 * Property reference that is also a no-argument function, exposing its value through get.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueProvider extends PropertyRef, Function0 {
   Object get();
}
