// Stand-in for the service side of androidx.appfunctions (androidx.appfunctions:appfunctions-service,
// which no registry here serves), under the names the project gives them: the call that
// AppFunctionServiceBase turns the platform's request into, its outcome, and how the outcome goes
// back to the caller.
package unnamed

import android.app.appfunctions.AppFunctionException
import android.app.appfunctions.ExecuteAppFunctionRequest
import android.app.appfunctions.ExecuteAppFunctionResponse
import android.app.appsearch.GenericDocument
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope

/** A call of one app function: the function's id and its arguments. */
class FunctionRequest(@JvmField val targetPackageName: String, val functionId: String, val arguments: AppFunctionData)

/** The functions an app offers, by id, and the object types they use. */
interface AppFunctionsMetadata {
    val functionIdToMetadataMap: Map<*, *>
    val componentsMetadata: AppFunctionComponentsMetadata
}

/** An app function call that failed, with its AppFunctionException error code. */
class AppFunctionFailure(message: String?, code: Int) : AppFunctionError(code, message)

sealed interface ExecutionResult

class ExecutionSuccess(@JvmField val result: AppFunctionResult) : ExecutionResult {
    fun toResponse(): ExecuteAppFunctionResponse = ExecuteAppFunctionResponse(result.payload, result.extras)
}

class ExecutionFailure(@JvmField val error: AppFunctionError) : ExecutionResult

/** A URI that a result lets its caller read or write (modeFlags: Intent.FLAG_GRANT_*_URI_PERMISSION). */
data class UriGrant(val uri: Uri, val modeFlags: Int)

/** A function's return value as a document, with extras. */
class AppFunctionResult(@JvmField val payload: GenericDocument, @JvmField val extras: Bundle) {
    /** Hands [visitor] each URI grant in the result: each document of type [URI_GRANT_TYPE] in it. */
    fun visit(visitor: Consumer<in UriGrant>) = visit(payload, visitor)

    private fun visit(document: GenericDocument, visitor: Consumer<in UriGrant>) {
        if (document.schemaType == URI_GRANT_TYPE) {
            visitor.accept(UriGrant(Uri.parse(document.getPropertyString("uri")), document.getPropertyLong("modeFlags").toInt()))
        }
        for (name in document.propertyNames) {
            document.getPropertyDocumentArray(name)?.forEach { visit(it, visitor) }
        }
    }

    companion object {
        const val URI_GRANT_TYPE = "androidx.appfunctions.AppFunctionUriGrant"
    }
}

/**
 * Kind 0 grants each URI to the calling package on the service [target]; kind 1 adds each grant to
 * the set [target].
 */
class HostVisitor(private val target: Any, private val callingPackage: String?, private val kind: Byte) : Consumer<UriGrant> {
    override fun accept(grant: UriGrant) {
        @Suppress("UNCHECKED_CAST")
        when (kind.toInt()) {
            0 -> (target as Context).grantUriPermission(callingPackage, grant.uri, grant.modeFlags)
            else -> (target as MutableSet<UriGrant>).add(grant)
        }
    }
}

object OutcomeReceivers {
    @JvmStatic
    fun <R> deliverResult(receiver: OutcomeReceiver<R, *>, result: R) = receiver.onResult(result)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun deliverError(receiver: OutcomeReceiver<*, *>, error: Throwable) =
        (receiver as OutcomeReceiver<Any?, Throwable>).onError(error)
}

/** The platform's response and exception, built only where the platform has them (API 36). */
object AppFunctionCompat {
    @JvmStatic
    fun ensureResponseApi() {}

    @JvmStatic
    fun ensureExceptionApi() {}

    @JvmStatic
    fun createResponse(payload: GenericDocument, extras: Bundle) = ExecuteAppFunctionResponse(payload, extras)

    @JvmStatic
    fun createException(errorCode: Short, errorMessage: String?) = AppFunctionException(errorCode.toInt(), errorMessage, Bundle.EMPTY)
}

/** The response with the URIs it grants (API 37). */
object AppFunctionCompat37 {
    @JvmStatic
    fun createResponse(payload: GenericDocument, extras: Bundle, grants: Set<*>) =
        ExecuteAppFunctionResponse(payload, extras, grants.toList())
}

/**
 * Runs one platform call on the service: the request becomes a FunctionRequest, and the outcome
 * goes back to [callback] through a ResultDispatcher, which grants the result's URIs to
 * [callingPackage].
 */
class ExecuteFunctionWork(
    private val service: AppFunctionServiceBase,
    private val request: ExecuteAppFunctionRequest,
    private val callback: OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException>,
    private val internalCancellationSignal: CancellationSignal,
    private val callingPackage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val functionRequest = FunctionRequest(
            request.targetPackageName,
            request.functionIdentifier,
            AppFunctionData(request.parameters, null),
        )
        @Suppress("UNCHECKED_CAST")
        service.onExecuteFunction(
            functionRequest,
            internalCancellationSignal,
            ResultDispatcher(service, callingPackage, callback, 1) as Consumer<Any>,
        )
    }
}
