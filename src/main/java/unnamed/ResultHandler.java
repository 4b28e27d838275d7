/*
 * One-method contract: handle takes an ArrayList and a Continuation2 and returns any Object.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultHandler {
  Object handle(final ArrayList p0, final Continuation2 p1);
}
