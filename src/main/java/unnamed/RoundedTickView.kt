/*
 * Animates a progress value from the start fraction up to 1 at a constant rate and redraws on
 * every frame, so the tick appears to be drawn stroke by stroke; the end callback runs once, after
 * the animation reaches 1.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** A tick with rounded ends, drawn from [start] (a fraction of its length) to whole in [duration] ms; then [onEnd]. */
@Composable
fun RoundedTickView(start: Float, duration: Long, onEnd: () -> Unit) {
    // Remembered with no key, so the Animatable survives recomposition and a later, different
    // start value is ignored.
    val progress = remember { Animatable(start) }
    // Runs once while the view stays composed; if it leaves early, animateTo is cancelled and
    // onEnd never runs.
    LaunchedEffect(Unit) {
        progress.animateTo(1f, tween(duration.toInt(), easing = LinearEasing))
        onEnd()
    }
    Canvas(Modifier.size(64.dp)) {
        // Points are fractions of the canvas, so the tick scales with the 64.dp size.
        val tick = Path().apply {
            moveTo(size.width * 0.2f, size.height * 0.55f)
            lineTo(size.width * 0.42f, size.height * 0.75f)
            lineTo(size.width * 0.8f, size.height * 0.3f)
        }
        val measure = PathMeasure().apply { setPath(tick, false) }
        val drawn = Path()
        // At progress 0.5, half the total length (about 0.44 of the width) covers the short first
        // leg (about 0.30) and part of the second.
        measure.getSegment(0f, measure.length * progress.value, drawn, true)
        // The stroke is a tenth of the canvas width, and round caps give the rounded ends.
        drawPath(drawn, Color(0xFF2E7D32), style = Stroke(width = size.width / 10, cap = StrokeCap.Round))
    }
}
