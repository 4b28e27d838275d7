/*
 * Supplies a shared 300 ms float tween and a composable wrapper for a bottom-sheet drag handle.
 * The wrapper centres the given handle content horizontally in its column and attaches a plain
 * tooltip that shows the localized drag-handle description.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.miretra.books.R

/**
 * Float tween lasting 300 ms, with its easing taken from na4.a.
 */
val animationSpec = tween<Float>(durationMillis = 300, easing = na4.a)

// Wraps the handle so that it shows its description as a tooltip.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.DragHandle(content: @Composable () -> Unit) {
    // The description is resolved once, outside the tooltip lambda, and captured by it.
    val bottomsheetDragHandleDescription = stringResource(R.string.m3c_bottom_sheet_drag_handle_description)
    Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
        // The tooltip state is remembered across recompositions, and focusable is false so the
        // tooltip does not take focus from the handle.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = { PlainTooltip { Text(bottomsheetDragHandleDescription) } },
            state = rememberTooltipState(),
            focusable = false,
            content = content
        )
    }
}
