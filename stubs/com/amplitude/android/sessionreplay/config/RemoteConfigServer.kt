// Stand-in for the Amplitude Session Replay SDK's RemoteConfigServer (com.amplitude:session-replay-android,
// which no registry here serves): asks the config endpoint of the zone for the project's settings.
package com.amplitude.android.sessionreplay.config

import com.amplitude.core.ServerZone
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import unnamed.SessionReplayLogger

class RemoteConfigServer(
    private val serverZone: ServerZone,
    private val logger: SessionReplayLogger,
    var baseUrl: String? = null,
) {
    private fun url(): String = baseUrl
        ?: if (serverZone == ServerZone.EU) "https://sr-client-cfg.eu.amplitude.com/config"
        else "https://sr-client-cfg.amplitude.com/config"

    /** The config the server holds for this key, or null when it can't be had. */
    fun fetch(apiKey: String, library: String): SessionReplayConfig? = try {
        val connection = URL(url() + "?api_key=" + URLEncoder.encode(apiKey, "UTF-8") +
            "&config_keys=sessionReplay").openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        connection.setRequestProperty("X-Client-Library", library)
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) null
            else parse(connection.inputStream.bufferedReader().readText())
        } finally {
            connection.disconnect()
        }
    } catch (t: Throwable) {
        logger.warn("Failed to fetch remote config: ${t.message}")
        null
    }

    /** Reads configs.sessionReplay.sr_privacy_config and sr_sampling_config. */
    fun parse(body: String): SessionReplayConfig? {
        val replay = JsonParser.parseString(body).asJsonObject
            .getAsJsonObject("configs")?.getAsJsonObject("sessionReplay") ?: return null
        val privacy = replay.getAsJsonObject("sr_privacy_config")?.get("defaultMaskLevel")?.asString
            ?.let { level -> PrivacyConfig.MaskLevel.values().firstOrNull { it.name.equals(level, true) } }
        val sampling = replay.getAsJsonObject("sr_sampling_config")
        return SessionReplayConfig(
            privacy?.let { PrivacyConfig(it) },
            sampling?.let {
                SamplingConfig(
                    it.get("capture_enabled")?.asBoolean,
                    it.get("sample_rate")?.asDouble,
                )
            },
        )
    }
}
