/*
 * Gives clickable link annotations value equality over tag, text style and listener, with a
 * matching hash, while toString shows only the tag.
 */
package unnamed

/**
 * Clickable [LinkAnnotation] identified by [tag].
 */
class ClickableLinkAnnotation(
    val tag: String,
    override val textStyle: TextStyle2?,
    override val linkListener: LinkListener?
) : LinkAnnotation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableLinkAnnotation) return false

        if (tag != other.tag) return false
        if (textStyle != other.textStyle) return false
        if (linkListener != other.linkListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // A null style or listener adds 0; with both null, the hash is tag.hashCode() times 961.
        result = 31 * result + (textStyle?.hashCode() ?: 0)
        result = 31 * result + (linkListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LinkAnnotation.Clickable(tag=$tag)"
    }
}
