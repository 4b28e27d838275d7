/*
 * Wraps a string key and a copied map of extras, so two instances are equal only when both the key
 * and the extras match.
 */
package unnamed

internal class KeyWithExtras(
    val key: String,
    extras: Map<String, Any>
) {
    /**
     * Copying means later changes to the caller's map can't alter this key's equality or hash.
     */
    val extras = extras.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is KeyWithExtras                 &&
            key == other.key                          &&
            extras == other.extras
    }

    override fun hashCode(): Int = key.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
