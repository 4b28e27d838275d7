package unnamed

class PageCacheEmitter(
    private val input: ScatterSetView<Any?>,
    private val output: ValueIterator<Any>,
) {
    suspend operator fun SequenceScope<Any?>.invoke() {
        val cache = input.mutableSet
        val offsets = cache.offsets
        var chainIndex = cache.index
        // Int.MAX_VALUE marks the end of the chain.
        while (chainIndex != Int.MAX_VALUE) {
            // The next index in the chain is packed into bits 31-61 of each offset.
            val next = (offsets[chainIndex] shr 31 and 0x7FFFFFFFL).toInt()
            // Set before yielding, so the consumer sees the index of the element it receives.
            output.index = chainIndex
            yield(input.mutableSet.cache[chainIndex])
            chainIndex = next
        }
    }
}
