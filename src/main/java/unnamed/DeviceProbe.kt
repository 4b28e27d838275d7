package unnamed

import java.util.Locale

/**
 * Forwards the second value of each pair to the owner's message source:
 * a device id when [kind] is 0, otherwise a locale.
 */
class DeviceProbe(
    private val owner: MessageSourceOwner,
    private val kind: Byte,
) : suspend (Pair<Any?, Any?>) -> Unit {
    override suspend fun invoke(pair: Pair<Any?, Any?>) {
        when (kind) {
            // Unchecked casts: a second value of the wrong type throws ClassCastException.
            0.toByte() -> owner.messageSource.fetchDeviceInfo(pair.second as String)
            else -> owner.messageSource.fetchByLocale(pair.second as Locale)
        }
    }
}
