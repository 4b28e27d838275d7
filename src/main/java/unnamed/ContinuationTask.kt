package unnamed

class ContinuationTask(
  val runner: TaskRunner,
  val task: TaskInput,
  completion: z33?,
  val mode: Byte,
) : hvd(2, completion), Function2<x53, z33, Any?> {
  var started: Boolean = false

  override fun create(value: Any?, completion: z33): z33 =
    when (mode.toInt()) {
      0 -> ContinuationTask(runner, task, completion, 0)
      else -> ContinuationTask(runner, task, completion, 1)
    }

  override fun invoke(scope: x53, completion: z33): Any? =
    (create(scope, completion) as ContinuationTask).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    // A resumed lambda hands back the result of the suspended call.
    if (started) {
      return result
    }
    // Set before the call so a resume returns the result instead of running the task again.
    started = true
    // Mode 0 runs the task with flag 0, any other mode with flag 1.
    return when (mode.toInt()) {
      0 -> runner.run(task, 0, this)
      else -> runner.run(task, 1, this)
    }
  }
}
