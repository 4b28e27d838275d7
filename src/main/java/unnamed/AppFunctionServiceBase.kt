/*
 * Runs each incoming app function call as a coroutine on one background thread owned by the
 * service. onCreate builds a single-thread executor and a scope dispatched on it, and onDestroy
 * cancels the scope and then shuts the executor down, so both fields are usable only between those
 * two callbacks. The platform entry point launches ExecuteFunctionWork with its own internal
 * cancellation signal and links the caller's signal to both that signal and the job. Subclasses
 * implement the simpler overload that takes a FunctionRequest.
 */
package unnamed

import android.app.appfunctions.AppFunctionException
import android.app.appfunctions.AppFunctionService
import android.app.appfunctions.ExecuteAppFunctionRequest
import android.app.appfunctions.ExecuteAppFunctionResponse
import android.content.pm.SigningInfo
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.function.Consumer

/** Base [AppFunctionService] that runs function calls in a [CoroutineScope] on a single worker thread. */
abstract class AppFunctionServiceBase : AppFunctionService(), InventoryResolver {

  internal lateinit var workerExecutor: ExecutorService

  internal lateinit var workerCoroutineScope: CoroutineScope

  override fun onCreate() {
    super.onCreate()
    workerExecutor = Executors.newSingleThreadExecutor()
    // SupervisorJob keeps one failed call from cancelling the scope and the other calls still
    // waiting on the worker thread.
    workerCoroutineScope =
      CoroutineScope(SupervisorJob() + workerExecutor.asCoroutineDispatcher())
  }

  override fun onDestroy() {
    // The scope is cancelled first, so its coroutines are told to stop before the executor stops
    // taking new tasks.
    workerCoroutineScope.cancel()
    workerExecutor.shutdown()
    super.onDestroy()
  }

  final override fun onExecuteFunction(
    request: ExecuteAppFunctionRequest,
    callingPackage: String,
    callingPackageSigningInfo: SigningInfo,
    cancellationSignal: CancellationSignal,
    callback: OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException>,
  ) {
    // The work gets its own signal, and the caller's signal reaches it only through the listener
    // set below.
    val internalCancellationSignal = android.os.CancellationSignal()
    val job =
      workerCoroutineScope.launch(
        block =
          ExecuteFunctionWork(
            service = this,
            request = request,
            callback = callback,
            internalCancellationSignal = internalCancellationSignal,
            callingPackage = callingPackage,
          )
      )

    // Cancelling the caller's signal also cancels the internal signal and the running job.
    cancellationSignal.setOnCancelListener {
      internalCancellationSignal.cancel()
      job.cancel()
    }
  }

  abstract fun onExecuteFunction(
    request: FunctionRequest,
    cancellationSignal: CancellationSignal,
    callback: Consumer<Any>,
  )
}
