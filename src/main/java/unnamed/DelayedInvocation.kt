/*
 * Stores a target, an argument and a delay, and passes all three to target.execute when run.
 */
package unnamed

class DelayedInvocation(
    private val target: DelayedTarget,
    private val argument: DelayedArgument,
    private val delaySeconds: Double
) {
    suspend fun run() {
        target.execute(argument, delaySeconds)
    }
}
