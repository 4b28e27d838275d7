/*
 * Tests PaymentTrialSetupButton's flow between its trial, setup and subscribe states. Each test
 * creates the button in a started, themed Activity and drives it through clicks or setup(). The
 * main looper then advances in 16 ms steps, so timed animations run before visibility and progress
 * are read.
 */
package com.miretra.books.widget

import android.app.Activity
import android.view.View
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PaymentButtonsTest {

    /** Runs the main looper frame by frame, so animations advance as on a device. */
    private fun runFor(millis: Long) {
        // 16 ms is about one frame at 60 fps. Time that is not a multiple of 16 rounds up:
        // runFor(2500) runs 157 steps, 2512 ms.
        var elapsed = 0L
        while (elapsed < millis) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            elapsed += 16
        }
    }

    private fun started(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        // The button is created after this, so its inflation resolves attributes against this
        // theme.
        setTheme(R.style.Theme_MaterialComponents_Light)
    }

    @Test
    fun trialButtonSetsUpTheTrialThenOffersToSubscribe() {
        val activity = started()
        val button = PaymentTrialSetupButton(activity, null)
        activity.setContentView(button)
        var actions = 0
        // Counts calls to the callback. Only the subscribe click should call it, exactly once.
        button.onTrialAction = { actions++ }
        button.setupTrialTitle("Try 7 days free")
        val binding = button.binding

        assertEquals("Try 7 days free", binding.btnTrial.text.toString())
        // Subscribing does nothing before the trial is set up: the button isn't shown.
        assertEquals(View.GONE, binding.btnTrialSubscribe.visibility)

        binding.btnTrial.performClick()
        assertEquals(View.VISIBLE, binding.btnTrialSetup.visibility)

        // This lets the setup sequence finish, after which subscribe replaces both trial buttons.
        runFor(2500)
        assertEquals(View.VISIBLE, binding.btnTrialSubscribe.visibility)
        assertEquals(View.GONE, binding.btnTrial.visibility)
        assertEquals(View.GONE, binding.btnTrialSetup.visibility)
        // The setup progress indicator ends full, at 100.
        assertEquals(100, binding.cpSetup.progress)

        binding.btnTrialSubscribe.performClick()
        assertEquals(1, actions)
    }

    @Test
    fun setupChoosesBetweenTrialAndSubscribe() {
        val activity = started()
        val button = PaymentTrialSetupButton(activity, null)
        activity.setContentView(button)
        // true leads to the subscribe button and false back to the trial button. Each call is
        // followed by half a second of frames for the switch.
        button.setup(true)
        runFor(500)
        assertEquals(View.VISIBLE, button.binding.btnTrialSubscribe.visibility)
        assertEquals(View.GONE, button.binding.btnTrial.visibility)

        button.setup(false)
        runFor(500)
        assertEquals(View.VISIBLE, button.binding.btnTrial.visibility)
        assertEquals(View.GONE, button.binding.btnTrialSubscribe.visibility)
    }
}
