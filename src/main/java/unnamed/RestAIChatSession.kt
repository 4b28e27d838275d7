/*
 * Serializable shape of a chat session; the id is read from the session_id key, and fields with
 * defaults may be absent from the input.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "data.source.remote.network.rest.entity.RestAIChatSession")
@Serializable
data class RestAIChatSession(
    @SerialName(value = "session_id")
    val sessionId: String,
    val title: String? = null,
    val intro: String,
    val suggestions: List<String> = emptyList(),
    val themeType: String? = null,
    val privacyPolicyUrl: String? = null,
    val aiUsagePolicyUrl: String? = null,
    val light: RestChatTheme? = null,
    val dark: RestChatTheme? = null,
)
