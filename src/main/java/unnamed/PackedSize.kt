package unnamed

/**
 * Two 32-bit values packed in one long, the first in the high half: a width and a height, as
 * Compose's IntSize keeps them.
 */
data class PackedSize(@JvmField val packed: Long) {
    @JvmField
    val packedValue: Long = packed

    companion object {
        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = first == second
    }
}
