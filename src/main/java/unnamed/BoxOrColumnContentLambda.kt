/*
 * Renders the wrapped content in one of two layouts picked by mode: a fixed-size Box or a Column.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

internal class BoxOrColumnContentLambda(
    private val content: ActionCallback,
    private val mode: Byte,
) {
        @Composable
        operator fun invoke() {
            // Only mode 0 picks the Box; any other value, such as 1, falls through to the Column.
            if (mode.toInt() == 0) {
                val padding = ComponentDimens.horizontalPadding
                // Width is the content width plus padding on both sides, height is fixed.
                val size = DpSize(ComponentDimens.contentWidth + (padding + padding), Dp(40.0f))
                Box(modifier = Modifier.size(size.width, size.height), contentAlignment = AlignmentValues.boxAlignment) {
                    content.invoke(currentComposer, 0)
                }
            } else {
                Column(modifier = Modifier, verticalArrangement = ArrangementValues.columnArrangement, horizontalAlignment = AlignmentValues.columnAlignment) {
                    // Only the Column branch hands its ColumnScope receiver to the content; the
                    // Box branch passes just the composer.
                    content.invoke(this, currentComposer, 6)
                }
            }
    }
}
