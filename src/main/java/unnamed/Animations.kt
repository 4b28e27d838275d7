/*
 * Provides composable helpers that animate Dp and Float targets with spring defaults. animateDp
 * and animateFloat turn a plain Float into the target, choose a spec and hand off to animateValue.
 * animateValue keeps one Animatable per call site. A SideEffect pushes each composed target into a
 * conflated channel, and one LaunchedEffect loop animates toward whichever target is newest. The
 * returned State changes as the animation advances, so readers recompose with it.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel

/**
 * The animation counts as finished once it is within 0.4dp of its target.
 */
val defaultAnimation: SpringSpec<Dp> = spring(visibilityThreshold = 0.4f.dp)

/**
 * animateFloat compares against this exact instance by reference. Passing it gets the
 * 0.01-threshold spring, while an equal spring built elsewhere is used unchanged.
 */
val springAnimation: SpringSpec<Float> = spring()

/**
 * The Float target is read as dp, so 16f animates toward 16.dp.
 */
@Composable
fun animateDp(
    targetValue: Float,
    animationSpec: FiniteAnimationSpec<Dp> = defaultAnimation,
    label: String = "DpAnimation",
): State<Dp> = animateValue(
    targetValue = targetValue.dp,
    typeConverter = Dp.Companion.VectorConverter,
    animationSpec = animationSpec,
    label = label,
)


@Composable
fun animateFloat(
    targetValue: Float,
    animationSpec: FiniteAnimationSpec<Float> = springAnimation,
    label: String = "FloatAnimation",
): State<Float> {
    // the shared default spring is swapped for one with a 0.01 visibility threshold
    val resolvedSpec = if (animationSpec === springAnimation) {
        // Keyed on a constant, so the same spec instance survives recompositions and the running
        // loop never sees a new spec.
        remember(0.01f) { spring(visibilityThreshold = 0.01f) }
    } else {
        animationSpec
    }
    // With a null threshold, animateValue leaves the spec as is, so the spring's own 0.01
    // threshold applies.
    return animateValue(
        targetValue = targetValue,
        typeConverter = Float.Companion.VectorConverter,
        animationSpec = resolvedSpec,
        visibilityThreshold = null,
        label = label,
    )
}

@Composable
fun <T, V : AnimationVector> animateValue(
    targetValue: T,
    typeConverter: TwoWayConverter<T, V>,
    animationSpec: AnimationSpec<T>,
    visibilityThreshold: T? = null,
    label: String,
): State<T> {
    val overrideState = remember { mutableStateOf<State<T>?>(null) }
    // The Animatable is created once, from the first target. Later targets move it through the
    // channel and never recreate it.
    val value = remember { Animatable(targetValue, typeConverter, visibilityThreshold) }
    val finishedListener = rememberUpdatedState<((T) -> Unit)?>(null)

    var spec = animationSpec
    // A spring whose threshold differs from the given one is rebuilt with the same damping and
    // stiffness. For example, a 0.4 threshold spring called with 1 becomes a spring with threshold
    // 1.
    if (visibilityThreshold != null && spec is SpringSpec<T>) {
        if (spec.visibilityThreshold != visibilityThreshold) {
            spec = SpringSpec(spec.dampingRatio, spec.stiffness, visibilityThreshold)
        }
    }
    // The long-lived loop reads the latest spec through this state without being restarted.
    val currentSpec = rememberUpdatedState(spec)

    // Conflated: targets sent during a running animation collapse to the newest one. Sending 1, 2
    // and 3 makes the next animation go to 3.
    val targets = remember { Channel<T>(Channel.CONFLATED) }
    // Runs after each successful composition, so every recomposition re-sends the current target.
    SideEffect {
        targets.trySend(targetValue)
    }
    // Keyed on the remembered channel, so the loop starts once and is cancelled when this call
    // leaves composition.
    LaunchedEffect(targets) {
        for (target in targets) {
            value.animateTo(target, currentSpec.value)
            finishedListener.value?.invoke(value.value)
        }
    }

    return overrideState.value ?: value.asState()
}
