/*
 * Holds a fixed key and value as a Map.Entry. With type 0 it follows the usual entry contract: it
 * equals any Map.Entry with equal key and value, hashes as key hash xor value hash (a null side
 * counts as 0) and prints "key=value". Any other type falls back to identity equality and Object's
 * hash and text.
 */
package unnamed

open class ReadOnlyMapEntry(
    final override val key: Any?,
    override val value: Any?,
    val type: Byte
) : Map.Entry<Any?, Any?> {
    override fun equals(other: Any?): Boolean {
        return when(type) {
            0.toByte() -> other is Map.Entry<*, *> && other.key == key && other.value == value
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when(type) {
            0.toByte() -> (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when(type) {
            0.toByte() -> "$key=$value"
            else -> super.toString()
        }
    }

}
