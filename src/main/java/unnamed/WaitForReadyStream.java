/*
 * Pending stream held by a DelayedTransport. It adds a wait_for_ready header when the call options
 * ask for it, and passes the start status to each stream in its array. On close, it removes itself
 * from the owner's pending set under the owner's lock. If the owner has a terminatedTask and this
 * removal empties the set, the idle task is queued, and the terminated task is queued too once a
 * shutdown status exists.
 */
package unnamed;

/** Pending stream that reports whether its call waits for readiness. */
public final class WaitForReadyStream extends BufferedStream {
  public final CallLogger logger = CallLogger.current();
  public final DelayedTransport owner;
  public final CallArgs callOptions;
  public final DisplayUtils[] streams;

  public WaitForReadyStream(DelayedTransport owner, CallArgs callOptions, DisplayUtils[] streams) {
    this.owner = owner;
    this.callOptions = callOptions;
    this.streams = streams;
  }

  @Override
  public void prepareHeaders(HeaderList headers) {
    // Boolean.TRUE.equals counts a null waitForReady as false, so the header is added only when it
    // is explicitly true.
    if(Boolean.TRUE.equals(callOptions.options.waitForReady)) {
      headers.entries.add("wait_for_ready");
    }
    super.prepareHeaders(headers);
  }

  @Override
  public void onStarted(CallStatus status) {
    for(DisplayUtils stream : streams) {
      stream.notifyClosed(status);
    }
  }

  @Override
  public void onStreamClosed(CallStatus status) {
    super.onStreamClosed(status);
    synchronized(owner.lock) {
      if(owner.terminatedTask != null) {
        // removed guards against a stream that was already taken out, so the tasks are not queued
        // a second time.
        boolean removed = owner.pendingStreams.remove(this);
        if(!owner.hasPendingStreams() && removed) {
          owner.executor.executeLater(owner.idleTask);
          if(owner.shutdownStatus != null) {
            owner.executor.executeLater(owner.terminatedTask);
            // Clearing terminatedTask queues it only once; after that, later closes skip this
            // whole block.
            owner.terminatedTask = null;
          }
        }
      }
    }
    // The queued tasks run here, after owner.lock has been released.
    owner.executor.drain();
  }
}
