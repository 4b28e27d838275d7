package unnamed;

import java.util.concurrent.Executor;

/** A singly linked list node holding a task and the executor to run it on. */
public final class ExecutionNode {
  /**
   * Shared sentinel with a null task and a null executor. Only next is mutable.
   */
  public static final ExecutionNode EMPTY = new ExecutionNode(null, null);
  public ExecutionNode next;
  public final Runnable task;
  public final Executor executor;

  public ExecutionNode(Runnable task, Executor executor) {
    this.task = task;
    this.executor = executor;
  }
}
