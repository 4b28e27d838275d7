/*
 * Turns each upstream progress repository into one preference value, chosen by kind. Kinds 0 and 1
 * read the primary and secondary flags and use false when a flag is absent. Kind 2 reads the
 * primary value, and any other kind reads the secondary value, both passed on unconverted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SwitchedFlowEmitter(
    val downstream: FlowCollector<Any?>,
    val settings: AppPreferences,
    val kind: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val repo = value as ProgressRepository
        when (kind.toInt()) {
            0 -> downstream.emit(repo.get(settings.primaryFlagKey) as Boolean? ?: false)
            1 -> downstream.emit(repo.get(settings.secondaryFlagKey) as Boolean? ?: false)
            2 -> downstream.emit(repo.get(settings.primaryValueKey))
            else -> downstream.emit(repo.get(settings.secondaryValueKey))
        }
    }
}
