package project.widget

import android.app.Activity
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LottieAnimationPipelineViewTest {

    private fun composition(frames: Int): LottieComposition = LottieCompositionFactory.fromJsonStringSync(
        """{"v":"5.5.2","fr":30,"ip":0,"op":$frames,"w":10,"h":10,"layers":[]}""", "step$frames"
    ).value!!

    @Test
    fun stepsPlayForwardAtOnceAndBackwardStepByStepAtDoubleSpeed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LottieAnimationPipelineView(activity, null)
        activity.setContentView(view)
        val steps = listOf(composition(10), composition(20), composition(30))
        view.compositionTaskList = steps.map { LottieTask(it) }
        // The list plays the current step (0), looping at normal speed.
        assertSame(steps[0], view.composition)

        // Moving on plays the steps between at double speed, one run each, and the target at
        // normal speed.
        view.currentStep = 2
        assertEquals(2f, view.speed)
        view.advance() // each run's end moves one step on
        assertSame(steps[1], view.composition)
        assertEquals(2f, view.speed)
        view.advance()
        assertSame(steps[2], view.composition)
        assertEquals(1f, view.speed)
        view.advance()

        // Going back plays the steps in reverse at double speed.
        view.currentStep = 0
        assertEquals(-2f, view.speed)
        view.advance()
        assertSame(steps[1], view.composition)
        assertEquals(-2f, view.speed)
        view.advance()
        // Back at the target, its animation is shown once and held at its last frame.
        assertSame(steps[0], view.composition)
        assertEquals(0, view.repeatCount)
        assertEquals(1f, view.progress)
    }

    @Test
    fun aNewListPlaysTheCurrentStepAtOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LottieAnimationPipelineView(activity, null)
        activity.setContentView(view)
        view.currentStep = 1 // set before any list
        val steps = listOf(composition(10), composition(20))
        view.compositionTaskList = steps.map { LottieTask(it) }
        assertSame(steps[1], view.composition)
        assertEquals(1f, view.speed)

        val next = listOf(composition(30), composition(40))
        view.compositionTaskList = next.map { LottieTask(it) }
        assertSame(next[1], view.composition)
        assertEquals(1f, view.speed)
    }

    @Test
    fun aListShorterThanTheCurrentStepIsIgnored() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LottieAnimationPipelineView(activity, null)
        val first = listOf(LottieTask(composition(10)))
        view.compositionTaskList = first
        view.currentStep = 1 // out of range: stored, nothing plays
        view.compositionTaskList = listOf(LottieTask(composition(20)))
        assertSame(first, view.compositionTaskList)
    }
}
