package unnamed

/**
 * Custom version of [Pair] that is suitable to be used as join key. Enums are hashed based on their ordinal.
 */
class JoinedKey(val left: Any?, val right: Any?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedKey) return false

        if (left != other.left) return false
        if (right != other.right) return false

        return true
    }

    /**
     * Enums hash by ordinal, so the hash stays the same across runs. Example: left ordinal 2,
     * right null gives 31 * 2 + 0 = 62.
     */
    override fun hashCode(): Int {
        var result = 31 * if (left is Enum<*>) {
            left.ordinal
        } else {
            left?.hashCode() ?: 0
        }

        result += if (right is Enum<*>) {
            right.ordinal
        } else {
            right?.hashCode() ?: 0
        }

        return result
    }

    override fun toString(): String = "JoinedKey(left=$left, right=$right)"

}
