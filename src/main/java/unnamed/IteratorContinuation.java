/*
 * Keeps an iteration's state across suspension. On resume it records the result, sets the sign bit
 * of suspendState to mark a resumption, and re-enters owner.resumeSuspended with itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {

   public Serializable state;
   public Iterator iterator;
   public Object result;
   public int suspendState;
   public final SortOrder2 owner;

   public IteratorContinuation(SortOrder2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.suspendState |= Integer.MIN_VALUE;
      return this.owner.resumeSuspended(null, null, this);
   }
}
