/*
 * Job handle that exposes its parent context and lets a cancellation be attempted with a cause.
 */
package unnamed;

public interface JobHandle2 extends k24 {
    OptionalContext getParent();

    boolean tryCancel(Throwable th);
}
