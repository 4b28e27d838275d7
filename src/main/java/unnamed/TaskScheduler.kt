/*
 * Runs a list of ScheduledTask items on a background supervisor scope. Init launches two
 * SchedulerLoopLambda coroutines and keeps the variant-1 one in flushJob, so restartFlush can
 * cancel it, clear the state and relaunch it. The task list is shared state that is replaced
 * wholesale under the mutex. processTasks runs a snapshot in order, removes each finished task and
 * stops at the first false result. A failed pass raises failureCount, and applyBackoff then waits
 * the policy's delay before sending RunSignal on taskChannel.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

class TaskScheduler {
   var failureCount: Int = 0
   var isEnabled: Boolean by EnabledDelegate(this)
   var logger: Function1<String, Unit> = SimpleCallback(18)
   val taskChannel: SignalChannel = ChannelFactory.create(Int.MAX_VALUE)
   /**
    * Capacity 1 with DROP_OLDEST keeps only the most recent signal, unlike the effectively
    * unbounded taskChannel.
    */
   val pendingChannel: SignalChannel = ChannelFactory.create(1, BufferPolicy.DROP_OLDEST)
   val mutex: TaskMutex = TaskMutex()
   var tasks: List<ScheduledTask> = emptyList()
   val backoffPolicy: BackoffPolicy = BackoffDefaults.policy
   val scope: TaskScope = ScopeUtils.createScope(BackgroundDispatcher.instance + JobFactory.supervisorJob())
   var flushJob: Job?

   init {
      ScopeUtils.launch(scope, block = SchedulerLoopLambda(this, null, 0))
      flushJob = ScopeUtils.launch(scope, block = SchedulerLoopLambda(this, null, 1))
   }

   suspend fun addTasks(newTasks: List<ScheduledTask>) {
      mutex.lock()
      try {
         // A new list is assigned rather than changed in place, so a snapshot already taken by
         // processTasks stays stable.
         tasks = tasks + newTasks
      } finally {
         mutex.unlock(null)
      }
   }

   suspend fun applyBackoff() {
      val delayMs = backoffPolicy.delayFor(failureCount)
      // A negative delay means no further retry is scheduled.
      if (delayMs < 0L) {
         return
      }
      logger("TaskScheduler: applying backoff delay of $delayMs ms after $failureCount failure(s)")
      // A delay of exactly 0 skips waiting but still sends the signal.
      if (delayMs > 0L) {
         DelayUtils.delayMillis(delayMs)
      }
      taskChannel.trySend(RunSignal)
   }

   suspend fun restartFlush() {
      val job = flushJob
      if (job != null) {
         // The old job has fully ended before the list is cleared, so it cannot keep running
         // against the reset state.
         JobUtils.cancelAndJoin(job)
      }
      clearTasks()
      failureCount = 0
      flushJob = ScopeUtils.launch(scope, block = SchedulerLoopLambda(this, null, 1))
   }

   suspend fun clearTasks() {
      mutex.lock()
      try {
         tasks = emptyList()
      } finally {
         mutex.unlock(null)
      }
   }

   suspend fun removeTask(task: ScheduledTask) {
      mutex.lock()
      try {
         tasks = tasks - task
      } finally {
         mutex.unlock(null)
      }
   }

   suspend fun processTasks() {
      if (!isEnabled) {
         logger("TaskScheduler: disabled, skipping execution")
         return
      }
      logger("TaskScheduler: running tasks")
      mutex.lock()
      // The mutex is held only to read the list; iteration happens unlocked, so removeTask can
      // take the lock for each task.
      val snapshot = try {
         tasks
      } finally {
         mutex.unlock(null)
      }
      var failed = false
      for (task in snapshot) {
         // Stopping here leaves failed false, so a pass cut short by disabling resets failureCount
         // instead of backing off.
         if (!isEnabled) {
            break
         }
         if (!runTask(task)) {
            failed = true
            break
         }
         removeTask(task)
         CoroutineUtils.yieldNow()
      }
      if (!failed) {
         failureCount = 0
         return
      }
      // For example, a second failing pass in a row calls delayFor with 2.
      failureCount++
      applyBackoff()
   }

   // A task that throws is logged and counted as done.
   suspend fun runTask(task: ScheduledTask): Boolean {
      try {
         return task.run()
      } catch (e: Exception) {
         // Rethrows if this coroutine has been cancelled, so a cancellation is not logged and
         // treated as success.
         JobUtils.ensureActive(coroutineContext)
         val message = e.message
         logger("TaskScheduler: exception when executing task - " + (message ?: ""))
         return true
      }
   }
}
