/*
 * Runs a FlagResetBlock for the key under repository.locks, then removes the flag only if it still
 * holds the value read first. It repeats while the block's result differs or the conditional
 * remove fails, and stops once the key is absent.
 */
package unnamed

class FlagResetCoroutine(
    val repository: FlagRepository,
    val key: String,
    val tag: String,
    val action: FlagAction,
) {

    suspend operator fun invoke() {
        val flags = repository.flags
        // Retries until the flag read before the run is still the one stored and gets removed.
        do {
            val expected = flags[key] ?: return
            val block =
                FlagResetBlock(repository, key, expected, tag, action)
            val result = repository.locks.withKey(key, block)
        } while (result != expected || !flags.remove(key, expected))
    }
}
