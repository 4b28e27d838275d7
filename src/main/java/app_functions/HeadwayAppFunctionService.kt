/*
 * Runs app function requests for this service on a coroutine scope that lives from onCreate to
 * onDestroy. Each call to onExecuteFunction builds fresh metadata and wraps the request in one
 * SuspendWorkTask. It then launches a second SuspendWorkTask that takes the metadata, the request,
 * the first task and the caller's callback, and the caller's CancellationSignal cancels that
 * launched job.
 */
package app_functions

import android.os.CancellationSignal
import java.util.function.Consumer
import unnamed.AppFunctionServiceBase
import unnamed.AppFunctionsMetadata
import unnamed.Dispatching
import unnamed.FunctionRequest
import unnamed.HeadwayAppFunctionsMetadata
import unnamed.Jobs
import unnamed.KindSupplier
import unnamed.LazyFactory
import unnamed.LazyMode
import unnamed.ServiceComponent
import unnamed.ServiceScope
import unnamed.SuspendWorkTask
import unnamed.cancelScope
import unnamed.createScope
import unnamed.launch

class HeadwayAppFunctionService : AppFunctionServiceBase(), ServiceComponent {
    val firstDependency = LazyFactory.create(LazyMode.SYNCHRONIZED, KindSupplier(this, 2))
    val secondDependency = LazyFactory.create(LazyMode.SYNCHRONIZED, KindSupplier(this, 3))
    val thirdDependency = LazyFactory.create(LazyMode.SYNCHRONIZED, KindSupplier(this, 4))
    val fourthDependency = LazyFactory.create(LazyMode.SYNCHRONIZED, KindSupplier(this, 5))

    /**
     * lateinit, so onExecuteFunction and onDestroy need onCreate to have run first; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: ServiceScope

    override fun onCreate() {
        super.onCreate()
        scope = createScope(Jobs.newJob() + Dispatching.lazyDispatcher.value)
    }

    override fun onDestroy() {
        // Cancelling the scope stops any jobs launched by onExecuteFunction that are still running
        // when the service is destroyed.
        cancelScope(scope, null)
        super.onDestroy()
    }

    override fun onExecuteFunction(
        request: FunctionRequest,
        cancellationSignal: CancellationSignal,
        callback: Consumer<Any>
    ) {
        val inventory = HeadwayAppFunctionsMetadata()
        val functionCall = SuspendWorkTask(5, null, request, this)
        val job = scope.launch(
            block = SuspendWorkTask(inventory, request, functionCall, callback, null, 3)
        )
        // If the signal was already cancelled, Android runs this listener at once, so the job is
        // still cancelled when cancellation came before this line.
        cancellationSignal.setOnCancelListener { job.cancel(null) }
    }

    override fun resolveInventory(): AppFunctionsMetadata {
        return HeadwayAppFunctionsMetadata()
    }
}
