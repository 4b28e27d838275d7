package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

internal class CallFactoryNetworkClient(
    val client: OkHttpClient,
) : NetworkClient {

    override suspend fun <T> execute(
        request: NetworkRequest,
        mapError: suspend (NetworkResponse) -> T,
    ): T = executeSuspending(client, request, mapError)

    /**
     * Equality follows the wrapped client, so two wrappers around one OkHttpClient are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is CallFactoryNetworkClient -> false

        else -> client == other.client
    }

    override fun hashCode(): Int = client.hashCode()

    override fun toString(): String = "CallFactoryNetworkClient(callFactory=$client)"

    internal companion object {

        /**
         * Creates a [NetworkClient] implementation that will make calls using the given [OkHttpClient].
         *
         * @param client The [OkHttpClient] instance.
         */
        @JvmStatic
        @JvmName(name = "create")
        operator fun invoke(client: OkHttpClient) = CallFactoryNetworkClient(client = client)

        /**
         * Executes a request using [okhttp3.Call] as a one-shot call and suspends until completed.
         *
         * Cancelling the running coroutine cancels the call.
         *
         * The response is only wrapped before being handed to [mapError] and is closed once it returns.
         *
         * @param mapError A function that processes the wrapped response.
         * @param T The result type of the operation.
         * @return The result value.
         */
        @JvmStatic
        suspend fun <T> executeSuspending(
            client: OkHttpClient,
            request: NetworkRequest,
            mapError: suspend (NetworkResponse) -> T,
        ): T {

            // The request is mapped before any call exists, so a mapping failure sends nothing
            // over the network.
            val okHttpRequest = OkHttpMapping.toRequest(request)

            val call = client.newCall(request = okHttpRequest)

            // The cancellation handler is registered before enqueue, so cancelling the coroutine
            // also cancels the in-flight call.
            val response = suspendCancellableCoroutine(
                block = { continuation: CancellableContinuation<Response> ->

                    continuation.invokeOnCancellation(
                        handler = { call.cancel() },
                    )

                    call.enqueue(
                        responseCallback = object : Callback {

                            override fun onFailure(
                                call: Call,
                                e: IOException,
                            ) {
                                // Transport failures surface as the IOException at the suspension
                                // point in the caller.
                                continuation.resumeWithException(
                                    exception = e,
                                )
                            }

                            override fun onResponse(
                                call: Call,
                                response: Response,
                            ) {
                                continuation.resume(
                                    value = response,
                                    onCancellation = { _, unsent, _ -> unsent.close() },
                                )
                            }
                        },
                    )
                },
            )

            // use closes the response even if mapError throws. mapError must consume the body
            // before returning and must not keep it.
            return response.use { r ->

                val networkResponse = OkHttpMapping.toNetworkResponse(
                    response = r,
                )

                mapError(networkResponse)
            }
        }

    }

}
