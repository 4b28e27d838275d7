/*
 * One-method contract: handle takes an ArrayList and a Continuation and returns any Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public interface ResultHandler {
  Object handle(final ArrayList p0, final Continuation p1);
}
