package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Compose's spaced arrangement (Arrangement.spacedBy): children `space` dp apart, placed in the
 * room over by `alignment` (room, layout direction) -> offset; `rtlMirror` marks the row form,
 * which mirrors right to left.
 */
class SpacedArrangement(
    space: Float,
    rtlMirror: Boolean,
    alignment: Function2<Int, LayoutDirection, Int>?,
) : Arrangement.HorizontalOrVertical by spacedAligned(space, rtlMirror, alignment)

private fun spacedAligned(
    space: Float,
    rtlMirror: Boolean,
    alignment: Function2<Int, LayoutDirection, Int>?,
): Arrangement.HorizontalOrVertical = when {
    alignment == null -> Arrangement.spacedBy(space.dp)
    rtlMirror -> Arrangement.spacedBy(space.dp, object : Alignment.Horizontal {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection) = alignment(space, layoutDirection)
    }) as Arrangement.HorizontalOrVertical
    else -> Arrangement.spacedBy(space.dp, object : Alignment.Vertical {
        override fun align(size: Int, space: Int) = alignment(space, LayoutDirection.Ltr)
    }) as Arrangement.HorizontalOrVertical
}
