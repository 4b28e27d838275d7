/*
 * Waits a fixed delay, pushes the payload to the store, and then records it on the owner.
 */
package unnamed

internal class CoroutineStateWriter(
    private val store: PlaybackController,
    private val payload: EpochTime,
    private val owner: EpochTimeHolder,
    private val mode: Byte,
) {
        suspend operator fun invoke() {
          CommonUtils.delay(DelayDefaults.DELAY_MILLIS)
          store.update(payload)
          // Mode 0 writes the primary time; any other mode writes the secondary time.
          if (mode.toInt() == 0) {
            owner.primaryTime = payload
          } else {
            owner.secondaryTime = payload
          }
        }
}
