/*
 * Groups a text, a selection packed into a Long, a TextClassification and a list of icons.
 * Equality, hash and string form cover all four fields.
 */
package unnamed

import android.view.textclassifier.TextClassification

public class TextClassificationResult(
    text: CharSequence,
    selection: Long,
    textClassification: TextClassification,
    icons: ArrayList<Any>,
) {

    public val text: CharSequence = text

    public val selection: Long = selection

    public val textClassification: TextClassification = textClassification

    public val icons: ArrayList<Any> = icons

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextClassificationResult) return false

        if (text != other.text) return false
        // The selection is compared through PackedRange.equalsRange rather than as a plain number,
        // and toString prints it through PackedRange.rangeToString.
        if (!PackedRange.equalsRange(selection, other.selection)) return false
        if (textClassification != other.textClassification) return false
        if (icons != other.icons) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the order equals checks them, using multiplier 31, and mixes the
        // Long selection in through HashUtils.mixLong.
        var result = text.hashCode() * 31
        result = HashUtils.mixLong(selection, result, 31)
        result = (textClassification.hashCode() + result) * 31
        return icons.hashCode() + result
    }

    override fun toString(): String {
        return "TextClassificationResult(text=${text}, selection=${PackedRange.rangeToString(selection)}, textClassification=${textClassification}, icons=${icons})"
    }
}
