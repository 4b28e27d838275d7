package unnamed

/**
 * found.a ends up holding the first value the predicate accepts. No value after it is tested.
 */
class TakeWhileCollector(
    val predicate: suspend (Any?) -> Any?,
    val found: y0b,
    val kind: Byte
) : dz4 {

    override suspend fun emit(value: Any?) {
        // stores the first matching value and aborts the collection
        if (predicate(value) as Boolean) {
            found.a = value
            throw a3(this)
        }
    }
}
