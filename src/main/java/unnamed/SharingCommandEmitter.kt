package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class SharingCommandEmitter(val config: SharingConfig) {
    /**
     * A positive count starts sharing at once. At zero it waits stopTimeout; then, if
     * replayExpiration is positive, it emits STOP and waits replayExpiration before clearing the replay
     * cache.
     */
    suspend fun emitCommands(collector: FlowCollector<SharingCommand>, count: Int) {
        if (count > 0) {
            collector.emit(SharingCommand.START)
        } else {
            delay(config.stopTimeout)
            val replayExpiration = config.replayExpiration
            if (replayExpiration > 0) {
                collector.emit(SharingCommand.STOP)
                delay(replayExpiration)
            }
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
