/*
 * Ignores its argument and returns the holder's current pending result, passed through
 * CommonUtils3.toListenableOrSelf.
 */
package unnamed;

public final class SingleOwnerMapper
  implements ValueMapper
{
  public final PendingHolder holder;
  
  public SingleOwnerMapper(PendingHolder paramPendingHolder)
  {
    this.holder = paramPendingHolder;
  }
  
  public final PendingResult apply(Object paramObject)
  {
    return CommonUtils3.toListenableOrSelf((PendingResult)holder.pending.get());
  }
}
