/*
 * Picks a repository call by the variant byte: 0 fetches, 1 refreshes and any other value reloads;
 * owner.repository must be a MissionRepositoryImpl or the cast throws.
 */
package unnamed

class ObserveFlowContinuation(
    private val variant: Byte,
    private val owner: MissionOwner
) {
    suspend operator fun invoke(): Result4 =
        when (variant.toInt()) {
            0 -> (owner.repository as MissionRepositoryImpl).fetch()
            1 -> (owner.repository as MissionRepositoryImpl).refresh()
            else -> (owner.repository as MissionRepositoryImpl).reload()
        }
}
