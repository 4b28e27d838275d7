/*
 * Holds an original text alongside a replaceable substitution, a flag for which one is shown and
 * an optional layout cache, with equality and hashing over all four.
 */
package unnamed

class TextSubstitutionValue(
    val original: EditableText,
    var substitution: EditableText,
) {
    /**
     * Starts false, so the original is shown until a caller flips it.
     */
    var isShowingSubstitution: Boolean = false
    var layoutCache: LayoutCache? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitutionValue) return false
        if (original != other.original) return false
        if (substitution != other.substitution) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        return layoutCache == other.layoutCache
    }

    override fun hashCode(): Int {
        var result = original.hashCode()
        result = result * 31 + substitution.hashCode()
        result = result * 31 + isShowingSubstitution.hashCode()
        // A null layoutCache contributes 0 to the hash.
        return result * 31 + (layoutCache?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TextSubstitutionValue(original=$original, substitution=$substitution, " +
            "isShowingSubstitution=$isShowingSubstitution, layoutCache=$layoutCache)"
}
