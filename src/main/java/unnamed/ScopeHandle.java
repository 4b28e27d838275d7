/*
 * Wraps a non-null coroutine context as a scope that can be closed, for example with
 * try-with-resources. Closing it cancels that context with no cause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScopeHandle implements AutoCloseable, CoroutineScope3
{
  public final CoroutineContext context;

  public ScopeHandle(CoroutineContext context) {
    if(context == null) {
      throw new NullPointerException();
    } else {
      this.context = context;
    }
  }

  @Override
  public final void close() {
    CoroutineHelper.cancel(this.context, null);
  }

  @Override
  public final CoroutineContext getContext() {
    return this.context;
  }
}
