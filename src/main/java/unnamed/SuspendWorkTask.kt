package unnamed

import android.app.appfunctions.AppFunctionException
import app_functions.HeadwayAppFunctionService
import app_functions.HeadwayAppFunctions
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException

/**
 * Two suspend lambdas of the app functions service, chosen by [kind]. Kind 3 runs one call: it
 * finds the function in the inventory, reads its arguments, runs the function call and hands the
 * outcome to the callback. Kind 5 is the function call: it runs the function of the request on the
 * service's app functions with the arguments it is given.
 */
class SuspendWorkTask private constructor(
    private val kind: Byte,
    private val first: Any?,
    private val second: Any?,
    private val functionCall: SuspendWorkTask?,
    private val callback: Consumer<Any>?,
) : suspend (Any?) -> Any? {

    constructor(
        inventory: AppFunctionsMetadata,
        request: FunctionRequest,
        functionCall: SuspendWorkTask,
        callback: Consumer<Any>,
        completion: Continuation<*>?,
        kind: Byte,
    ) : this(kind, inventory, request, functionCall, callback)

    constructor(kind: Byte, completion: Continuation<*>?, request: FunctionRequest, service: Any) :
        this(kind, request, service, null, null)

    override suspend fun invoke(input: Any?): Any? = when (kind.toInt()) {
        3 -> {
            val outcome = try {
                ExecutionSuccess(call(first as AppFunctionsMetadata, second as FunctionRequest, functionCall!!))
            } catch (error: AppFunctionError) {
                ExecutionFailure(error)
            }
            callback!!.accept(outcome)
        }

        else -> {
            val request = first as FunctionRequest
            val service = second as HeadwayAppFunctionService
            @Suppress("UNCHECKED_CAST")
            HeadwayAppFunctions.invoke(
                HeadwayAppFunctions(
                    service.firstDependency.value as ContentManager,
                    service.secondDependency.value as LibraryManager,
                    service.thirdDependency.value as com.brarora.analytics.AnalyticsDispatcher,
                    service.fourthDependency.value as AccessManager,
                    service,
                ),
                request.functionId,
                input as Map<String, Any?>,
            )
        }
    }

    /**
     * An AppFunctionError passes through unchanged. An unknown function id fails with
     * ERROR_FUNCTION_NOT_FOUND, cancellation with ERROR_CANCELLED, any other exception with
     * ERROR_APP_UNKNOWN_ERROR.
     */
    private suspend fun call(inventory: AppFunctionsMetadata, request: FunctionRequest, functionCall: SuspendWorkTask): AppFunctionResult = try {
        val function = inventory.functionIdToMetadataMap[request.functionId] as FunctionDescriptor?
            ?: throw AppFunctionFailure("${request.functionId} is not available", AppFunctionException.ERROR_FUNCTION_NOT_FOUND)
        // One argument per declared parameter, keyed by parameter name.
        val arguments = LinkedHashMap<String, Any?>()
        for (parameter in function.parameters) {
            arguments[parameter.name] = AppFunctionValues.argumentValue(request.arguments, parameter)
        }
        AppFunctionValues.encode(function.response, functionCall.invoke(arguments), inventory.componentsMetadata)
    } catch (e: CancellationException) {
        throw AppFunctionFailure(e.message, AppFunctionException.ERROR_CANCELLED)
    } catch (e: AppFunctionError) {
        throw e
    } catch (e: Exception) {
        throw AppFunctionFailure(e.message, AppFunctionException.ERROR_APP_UNKNOWN_ERROR)
    }
}
