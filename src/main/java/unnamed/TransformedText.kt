/*
 * Pairs styled text with the offset mapping between it and its source, with equality and hashing
 * over both fields.
 */
package unnamed

class TransformedText(val text: StyledText, val offsetMapping: OffsetMapping) {
    override fun toString(): String = "TransformedText(text=$text, offsetMapping=$offsetMapping)"

    /**
     * Combines both fields with the usual 31 multiplier, matching the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransformedText) return false

        if (text != other.text) return false
        if (offsetMapping != other.offsetMapping) return false

        return true
    }
}
