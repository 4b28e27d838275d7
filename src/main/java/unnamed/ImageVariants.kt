package unnamed

/** The pixel size an artwork is served at: the size asked for, up to [MAX_SIZE]; [DEFAULT_SIZE] when none is. */
object ImageVariants {
    const val DEFAULT_SIZE = 512
    const val MAX_SIZE = 1024

    @JvmStatic
    fun resolve(size: Int?): Int = if (size == null || size <= 0) DEFAULT_SIZE else minOf(size, MAX_SIZE)
}
