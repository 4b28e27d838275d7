/*
 * Supplies row layout policies to composables. The default arrangement-and-alignment pair returns
 * the shared DEFAULT without touching composition state. Any other pair is remembered in the
 * composition and rebuilt only when either key changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object RememberedValueHolder {

    @JvmField
    val DEFAULT = RowLayoutPolicy(CoroutineHelper.defaultArrangement, AlignmentValues.defaultVertical)

    @JvmStatic
    @Composable
    fun rememberValue(arrangement: HorizontalArrangement, alignment: VerticalAlignment): RowLayoutPolicy {
        if (arrangement == CoroutineHelper.defaultArrangement && alignment == AlignmentValues.defaultVertical) {
            return DEFAULT
        }

        return remember(arrangement, alignment) {
            RowLayoutPolicy(arrangement, alignment)
        }
    }
}
