/*
 * Abstract base for suspend handlers that keeps one final value given at construction and leaves
 * result handling, cancelling, resetting, waiting for a signal and retrying to subclasses.
 */
package unnamed;

public abstract class AbstractSuspendHandler implements SuspendHandler {
  public final Object value;

  public AbstractSuspendHandler(Object value) {
    this.value = value;
  }

  public abstract Object handleResult(Object ignored, SuspendContinuation continuation);
  public abstract void cancel();
  public abstract Object reset();

  public abstract Object awaitSignal(ResumeCallback continuation);

  public abstract Object retryWith(ResumeCallback continuation, Object object);
}
