package unnamed

import kotlin.reflect.KClass

/** A feature switch of the remote configuration. */
interface RemoteFlag {
    val enabled: Boolean
}

/** Keeps the book playback service bound to itself after many creations. Off unless the remote configuration turns it on. */
data class KeepAliveFlag(override val enabled: Boolean = false) : RemoteFlag

/** Opens the reader of the playing book from the playback notification. Off unless the remote configuration turns it on. */
data class DeepLinkFlag(override val enabled: Boolean = false) : RemoteFlag

/** Reads whether the switch [type] of [config] is on; [kind] 1 is the keep-alive switch, 2 the deep link. */
class ConfigFlagReader(
    private val config: RemoteConfig,
    private val type: KClass<out RemoteFlag>,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = config.get(type).enabled
}
