package unnamed

internal class LifecycleRepeatBlock(private val owner: LifecycleOwner, private val state2: LifecycleState2, private val block: ReaderAudioFragment, private val tag: Byte) {

    suspend operator fun invoke() {
        // The owner is prepared on every invoke, before the lifecycle-bound block is registered.
        owner.prepare()
        // Tags 0 and 1 hand the block the other variant; anything above 5 falls back to 6
        val blockTag: Byte = when (tag.toInt()) {
            0 -> 1
            1 -> 0
            in 2..5 -> tag
            else -> 6
        }
        owner.lifecycle.repeatOnLifecycle(LifecycleStatus.STARTED, LifecycleBlock(state2, null, block, blockTag))
    }
}
