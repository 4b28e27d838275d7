package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds one process-wide AtomicLong counter, starting at zero.
 */
public abstract class IdGenerator {

   public static final AtomicLong counter = new AtomicLong();
}
