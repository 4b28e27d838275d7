/*
 * A mutable map entry tied to a StringArrayMap, which reads return the stored key and value, while
 * setValue also writes the new value back into the host's values array. Equality accepts any
 * Map.Entry with equal key and value.
 */
package unnamed

class ArrayMapEntry(
    private val host: StringArrayMap,
    private val keyRef: String,
    private var valueRef: Any
) : MutableMap.MutableEntry<String, Any> {
    
    override val key: String
        get() = keyRef
    
    override val value: Any
        get() = valueRef
    
    override fun setValue(newValue: Any): Any {
        val oldValue = valueRef
        valueRef = newValue
        // The key's index is looked up again on every call; if the key is no longer in the host,
        // the index is negative and only this entry's own value changes.
        val idx = host.indexOf(keyRef)
        if (idx >= 0) {
            host.values[idx] = valueRef
        }
        return oldValue
    }
    
    override fun equals(other: Any?): Boolean {
        return if (other is Map.Entry<*, *>) {
            keyRef == other.key && valueRef == other.value
        } else false
    }
    
    override fun hashCode(): Int {
        val keyHash = keyRef.hashCode()
        return valueRef.hashCode() xor keyHash
    }
    
    override fun toString(): String {
        return "$keyRef=$valueRef"
    }
}
