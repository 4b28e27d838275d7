/*
 * Posts update and result callbacks onto an Android Handler, wrapping the dispatcher and the
 * payload in a runnable. The constructor uses a variant byte to decide how the handler is stored.
 * Both dispatch methods post nothing when no handler is held.
 */
package unnamed;

import android.os.Handler;

public final class CallbackDispatcher
{
  public final ResultListener listener;
  public final Handler handler;

  public CallbackDispatcher(Handler handler, ResultListener listener, byte variant) {
    switch (variant) {
      // With variant 1, a null listener drops the handler, so every later dispatch is a no-op.
      // When a listener exists, getClass() makes a null handler throw at construction time.
      case 1:
        // Without a listener there is nothing to post to.
        if(listener != null) {
          handler.getClass();
        } else {
          handler = null;
        }
        this.handler = handler;
        this.listener = listener;
        return;
      default:
        this.handler = handler;
        this.listener = listener;
        return;
    }
  }

  public void dispatchUpdate(final UpdateEvent event) {
    // Synchronizes on the event once before handing it to the handler.
    synchronized (event) {}
    final Handler handler = this.handler;
    if (handler != null) {
      handler.post(new IntentLauncher(this, event, (byte) 6));
    }
  }

  public void dispatchResult(final MediaConstants result) {
    final Handler handler = this.handler;
    if (handler != null) {
      handler.post(new TaskRunnable(this, result, (byte) 12));
    }
  }
}
