/*
 * Sends one delivery-tracking event to a remote API and reduces the outcome to a
 * success-or-failure result. The event JSON is built first. A NetworkService is registered if none
 * exists, and the API settings are read from stored preferences. An HTTPS URL is then derived from
 * the configured host, and the JSON is posted with Basic authentication. Missing settings,
 * connection errors and non-2xx statuses all become failures, and the response body is discarded.
 */
package unnamed

import android.net.Uri
import android.util.Base64
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlin.text.Charsets
import org.json.JSONObject

internal class DeliveryReporter {
    suspend fun reportDelivery(
        recipient: String,
        metric: String,
        deliveryId: String
    ): Result<Unit> {
        val endpoint = "/track"
        val headers = mapOf(
            "Content-Type" to "application/json; charset=utf-8"
        )

        val properties = JSONObject()
        properties.put("recipient", recipient)
        // The metric is lowercased, so "Opened" and "opened" produce the same event.
        properties.put("metric", metric.lowercase())
        properties.put("deliveryId", deliveryId)

        val payloadJson = JSONObject().apply {
            // The delivery id also serves as the anonymous id, so each delivery is reported under
            // its own identity.
            put("anonymousId", deliveryId)
            put("properties", properties)
            put("event", "Report Delivery Event")
        }

        val payload: String? = payloadJson.toString()
        val method = HttpMethod.POST

        // Make sure the network service exists before the request goes out
        if (ServiceRegistry.instances[NetworkService::class.java.name] as? NetworkService == null) {
            synchronized(ServiceRegistry.lazyInstances) {
                ServiceRegistry.lazyInstances.getOrPut(NetworkService::class.java.name) { NetworkService() } as NetworkService
            }
        }

        val prefs = ServiceRegistry.environment().storage().prefs
        // A missing key, a decode error or any thrown exception all end as null settings, which
        // yields the "Setting not available" failure below.
        val settings = runCatching {
            runCatching {
                val serializer = ConfigSettings.serializer()
                val stored = prefs.getString("config_settings", null) ?: return@runCatching null
                JsonCodec.Default.decode(stored, serializer)
            }.getOrNull()
        }.getOrNull()

        val response: Result<String> = if (settings == null) {
            Result.failure(IllegalStateException("Setting not available"))
        } else {
            val segments = settings.apiHost.split('/').filter { it.isNotEmpty() }
            // A trailing segment such as "v2" is treated as the API version
            val lastSegment = if (segments.size > 1) segments.lastOrNull() else null
            val version = if (lastSegment != null && lastSegment.length >= 2 && lastSegment[0] == 'v' &&
                lastSegment.drop(1).all { it.isDigit() }
            ) lastSegment else null
            val host = (if (version != null) segments.dropLast(1) else segments).joinToString("/")
            val path = if (endpoint.startsWith("/")) endpoint else "/$endpoint"
            val url = Uri.parse("https://" + (if (version != null) "$host/$version" else host) + path)
                .buildUpon()
                .build()
                .toString()

            // Failures while opening the connection return at once, before any disconnect is
            // needed.
            val connection = try {
                URL(url).openConnection() as HttpURLConnection
            } catch (e: MalformedURLException) {
                return Result.failure(IOException("Malformed URL: $url", e))
            } catch (e: IOException) {
                return Result.failure(e)
            }

            try {
                connection.run {
                    connectTimeout = 10000
                    readTimeout = 10000
                    requestMethod = method.name
                    setRequestProperty("User-Agent", ServiceRegistry.environment().userAgent().toString())
                    // The API key is the Basic username with an empty password, encoded as "key:".
                    val credentials = (settings.apiKey + ":").toByteArray(Charsets.UTF_8)
                    setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP))
                    for ((key, value) in headers) {
                        setRequestProperty(key, value)
                    }
                    if (payload != null) {
                        doOutput = true
                        outputStream.use { it.write(payload.toByteArray(Charsets.UTF_8)) }
                    }

                    // Reading responseCode sends the request. For error statuses, inputStream
                    // throws, so the body is read from errorStream, or is empty if that is null.
                    val code = responseCode
                    val body = (try {
                        inputStream
                    } catch (_: IOException) {
                        errorStream
                    })?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""

                    if (code !in 200..299) {
                        Result.failure(HttpStatusException(code, body))
                    } else {
                        Result.success(body)
                    }
                }
            } catch (e: IOException) {
                Result.failure(e)
            } finally {
                // The connection is released on success, on HTTP failure and on IOException alike.
                connection.disconnect()
            }
        }

        // The response body is dropped, and only success or the failure cause is kept.
        return response.map { }
    }
}
