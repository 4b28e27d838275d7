/*
 * Continuation for FileStore.lockCache: on resume it stores the result, sets the sign bit of
 * stateBits and calls lockCache again with itself.
 */
package unnamed;

public final class FileStoreContinuation extends ContinuationBase {
   public CacheLockHandle value;
   public Object result;
   public int stateBits;
   public final FileStore owner;

   public FileStoreContinuation(FileStore owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.lockCache(this);
   }
}
