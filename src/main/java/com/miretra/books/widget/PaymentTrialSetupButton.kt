package com.miretra.books.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.miretra.books.R
import unnamed.LayoutPaymentTrialSetupButtonBinding
import unnamed.setVisibleAnimated

/**
 * A view component that displays a button between a 'trial' and 'subscribe' state.
 *
 * [PaymentTrialSetupButton] uses the provided layout and binding classes to set the screen's state
 * between 'trial' and 'subscribe', based on the boolean value
 */
public class PaymentTrialSetupButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    public val binding: LayoutPaymentTrialSetupButtonBinding

    init {
        // Inflate the layout, attach it and bind its views
        val view = LayoutInflater.from(context).inflate(R.layout.layout_payment_trial_setup_button, this, false)
        addView(view)
        val bgBot = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btn_trial_bg_bot)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_trial_bg_bot))
        val bgTop = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btn_trial_bg_top)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_trial_bg_top))
        val trialButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_trial_main)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_trial_main))
        val setupLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btn_trial_setup)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_trial_setup))
        val subscribeButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_trial_subscribe)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_trial_subscribe))
        val setupProgress = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.cp_setup)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cp_setup))
        binding = LayoutPaymentTrialSetupButtonBinding(
            view as FrameLayout, bgBot, bgTop, trialButton, setupLayout, subscribeButton, setupProgress
        )
    }

    /**
     * While null, clicking the 'subscribe' button does nothing.
     */
    public var onTrialAction: (() -> Unit)? = null

    /**
     * States of the button:
     *
     * 1. 'trial' is the default; a click shows the loader while the trial is being set up,
     *    and after this the 'subscribe' button is shown.
     * 2. 'subscribe' runs [onTrialAction] when clicked.
     */
    enum class TrialSetupState {
        /**
         * SETUP_TRIAL is reached only by clicking the 'trial' button; setup() picks only TRIAL or
         * SUBSCRIBE.
         */
        TRIAL, SETUP_TRIAL, SUBSCRIBE;
    }

    // Start with 'trial' as a default state
    private var state: TrialSetupState = TrialSetupState.TRIAL

    /**
     * Sets the state of the view.
     */
    private fun setState(newState: TrialSetupState) {
        state = newState
        // Exactly one of the three views is visible for each state.
        btnTrial.setVisibleAnimated(state == TrialSetupState.TRIAL)
        btnTrialSetup.setVisibleAnimated(state == TrialSetupState.SETUP_TRIAL)
        btnTrialSubscribe.setVisibleAnimated(state == TrialSetupState.SUBSCRIBE)
    }

    /**
     * Sets the state of the view based on a boolean value.
     */
    public fun setup(subscribeMode: Boolean) {
        setState(if (subscribeMode) TrialSetupState.SUBSCRIBE else TrialSetupState.TRIAL)
    }

    /**
     * Sets the 'trial' title to a given string.
     */
    public fun setupTrialTitle(title: String) {
        btnTrial.text = title
    }

    /**
     * Lazily initializes 'moving' background view elements.
     */
    private val btnTrialBgTop: FrameLayout by lazy { binding.btnTrialBgTop }
    /**
     * Declared before the second init block on purpose: initializers run in textual order, so
     * these delegates must exist before that block reads them, and binding must already be
     * assigned by the first init.
     */
    private val btnTrialBgBot: FrameLayout by lazy { binding.btnTrialBgBot }

    /**
     * Lazily initializes the views that display the 'trial' and 'subscribe' buttons.
     */
    private val btnTrial: MaterialButton by lazy { binding.btnTrial }
    private val btnTrialSetup: LinearLayout by lazy { binding.btnTrialSetup }
    private val btnTrialSubscribe: MaterialButton by lazy { binding.btnTrialSubscribe }
    private val cpSetup: CircularProgressIndicator by lazy { binding.cpSetup }

    /**
     * Must stay below the lazy properties above, otherwise reading btnTrialBgBot here hits a
     * delegate that was never created.
     */
    init {
        // Start animation of moving background view elements
        val trialBotAnim = AnimationUtils.loadAnimation(context, R.anim.payment_button_scale_alpha)
        val trialTopAnim = AnimationUtils.loadAnimation(context, R.anim.payment_button_scale)
        btnTrialBgBot.startAnimation(trialBotAnim)
        btnTrialBgTop.startAnimation(trialTopAnim)
        // Set click listener for the buttons
        btnTrial.setOnClickListener { onTrialSetup() }
        // The subscribe click is not tied to the state; it is reachable only when that button is
        // visible.
        btnTrialSubscribe.setOnClickListener { onTrialAction?.invoke() }
    }

    private fun onTrialSetup() {
        // Switch first so the progress indicator is visible while it fills.
        setState(TrialSetupState.SETUP_TRIAL)
        // start showing progress
        // fill the progress for two seconds and then show the 'subscribe' button
        ObjectAnimator
            .ofInt(cpSetup, "progress", INITIAL_INDEX, 100)
            .setDuration(2000L)
            .apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // onAnimationEnd also runs after a cancel, so a stopped fill still ends in
                        // SUBSCRIBE.
                        setState(TrialSetupState.SUBSCRIBE)
                    }
                })
            }
            .start()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
