package unnamed

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

/** A section that shows [target]'s content, animating from one target to the next. */
object TaggedSections {
    @JvmStatic
    @Composable
    fun renderTaggedSection(
        target: Int,
        modifier: Modifier = Modifier,
        transitionSpec: Function0<*>? = null,
        label: String,
        content: @Composable AnimatedContentScope.(Int) -> Unit,
    ) = AnimatedContent(target, modifier, label = label, content = content)
}

object MeasurePolicies {
    /**
     * The benefits' texts: every page's texts are measured, so the tallest sets the height, and
     * only the last child (the section of the page shown) is placed.
     */
    @JvmField
    val Default = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
            placeables.lastOrNull()?.place(0, 0)
        }
    }
}

object ProgressIndicator2 {
    @JvmStatic
    @Composable
    fun circular(color: Long) = CircularProgressIndicator(color = Color(color.toULong()))
}

/** The benefits' parts that lowered code reaches through Kotlin. */
object BenefitTexts {
    /** A page's title; the strings mark no part to highlight, so [accent] colours none. */
    @JvmStatic
    @Composable
    fun highlighted(@StringRes title: Int, accent: Long): AnnotatedString = AnnotatedString(stringResource(title))

    @JvmStatic
    fun clickable(modifier: Modifier, source: MutableInteractionSource, onClick: () -> Unit): Modifier =
        modifier.clickable(source, null, onClick = onClick)

    /** A page's visual: the mascot's picture, or the plan's days one under another. */
    @JvmStatic
    @Composable
    fun visual(item: BenefitItem) {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            when (val visual = item.visual) {
                is MascotArt -> Image(painterResource(visual.image), null)
                is DayAnimation -> visual.dayTexts.values.forEach { Text(stringResource(it)) }
                null -> Unit
            }
        }
    }
}
