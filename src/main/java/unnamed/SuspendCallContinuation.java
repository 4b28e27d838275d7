/*
 * Saves the locals of a suspended DataLoader.load call, namely three request parts, an id, a tag
 * and a source, so the call can resume where it stopped.
 */
package unnamed;

public final class SuspendCallContinuation extends j63 {
    public RequestPart first;
    public String id;
    public RequestPart second;
    public c46 source;
    public String tag;
    public RequestPart third;
    public Object result;
    public final DataLoader owner;
   public int label;
    public SuspendCallContinuation parent;

   public SuspendCallContinuation(DataLoader owner, j63 completion) {
        super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this continuation as resumed
      this.label |= -2147483648;
      // Resumes by re-entering load with null arguments and this continuation, which carries the
      // saved state.
      return owner.load(null, null, this);
   }
}
