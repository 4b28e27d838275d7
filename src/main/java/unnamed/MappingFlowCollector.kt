/*
 * Forwards each upstream ProgressRepository to delegate as a value read from settings: mode 0
 * reads hasInteractedAiChat and turns null into false, and any other mode reads
 * intimacyCoachInstall as is.
 */
package unnamed

class MappingFlowCollector(val delegate: kotlinx.coroutines.flow.FlowCollector<Any?>, val settings: AppPreferences, val mode: Byte): kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0.toByte() -> delegate.emit((value as ProgressRepository).read(settings.hasInteractedAiChat) ?: false)
            else -> delegate.emit((value as ProgressRepository).read(settings.intimacyCoachInstall))
        }
    }
}
