package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Coroutine jobs: a new one, one launched in a scope, and cancelling one. */
object Jobs {
    @JvmStatic
    fun newJob(): CompletableJob = Job()

    @JvmStatic
    fun launch(body: Function2<*, *, *>, scope: CoroutineScope): Job = CoroutineLauncher.launch(scope, null, null, body)

    @JvmStatic
    fun cancel(job: Job) = job.cancel(null)
}
