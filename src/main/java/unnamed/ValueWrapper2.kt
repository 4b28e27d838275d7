/*
 * Wraps a single non-null value that is serialized through ValueWrapper2Serializer, with equality
 * and hashing delegated to that value.
 */
package unnamed

@SerializedWith(with = ValueWrapper2Serializer::class)
class ValueWrapper2(val value: Any) {
    companion object

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Rejects null and objects of any other class before the cast below.
        if (other?.javaClass !== ValueWrapper2::class.java) {
            return false
        }
        val rm = other as ValueWrapper2
        return this.value == rm.value
    }


    override fun hashCode(): Int {
        return this.value.hashCode()
    }
}
