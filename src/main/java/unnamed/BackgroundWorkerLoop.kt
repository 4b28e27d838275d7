/*
 * Runs one of three actions on the worker, chosen by the variant byte fixed at construction.
 */
package unnamed

class BackgroundWorkerLoop(private val variant: Byte, private val worker: Task2) {

    suspend operator fun invoke(argument: Any?) {
        when (variant.toInt()) {
            0 -> worker.acquire(Registry.Default)
            // Variant 1 releases the worker only when the argument is false, and does nothing when
            // it is true; the argument must be a Boolean or the cast throws.
            1 -> if (!(argument as Boolean)) {
                worker.release()
            }
            else -> worker.acquire(Registry.UserInput)
        }
    }
}
