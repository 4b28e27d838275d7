/*
 * Wraps content in a Box drawn as a surface, with a shape, a color computed from color and
 * elevation, and a shadow given in pixels. Semantics and pointer input are applied after the
 * surface.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

@Composable
fun BoxedContentLambda(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    elevation: Dp,
    shadowElevation: Dp,
    content: @Composable () -> Unit
) {
    // remember keeps the same semantics properties and pointer handler across recompositions, and
    // propagateMinConstraints makes the content at least as large as the Box's minimum size.
    Box(
        modifier = modifier
            .surface(
                shape,
                surfaceColor(color, elevation),
                null,
                with(LocalDensity.current) { shadowElevation.toPx() }
            )
            .semantics(mergeDescendants = false, properties = remember { SurfaceSemantics(3) })
            .pointerInput(Unit, remember { SurfacePointerInputHandler }),
        propagateMinConstraints = true
    ) {
        content()
    }
}
