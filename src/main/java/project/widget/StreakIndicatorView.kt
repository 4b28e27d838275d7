/*
 * Shows a card with the streak count, a flame icon, a message and a hint, styled for one of three
 * states. Assigning streak or goalState calls refresh, which derives the state (0 with no streak,
 * 2 when the goal is achieved, 1 otherwise). It then applies that state's background, stroke,
 * ripple, flame tint, message and hint colour, and writes the count and a remaining-time hint.
 * Each colour is a theme attribute resolved lazily on first use. refresh also runs from init,
 * while both inputs are still null.
 */
package project.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

import com.google.android.material.card.MaterialCardView

import com.miretra.books.R

import java.util.concurrent.TimeUnit

import kotlin.properties.ReadOnlyProperty

import project.entity.system.Streak
import project.entity.user.GoalState

import project.widget.databinding.LayoutStreakIndicatorBinding

import unnamed.resolveColor
import unnamed.toDp

class StreakIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    init {
        inflate(context, R.layout.layout_streak_indicator, this)
    }

    // The layout preview binds eagerly; at runtime the binding is created on first access.
    private val binding: LayoutStreakIndicatorBinding by (
        if (isInEditMode) EagerViewBindingProperty(LayoutStreakIndicatorBinding.bind(this))
        else LazyViewBindingProperty({}, { view: StreakIndicatorView -> LayoutStreakIndicatorBinding.bind(view) })
    ) as ReadOnlyProperty<StreakIndicatorView, LayoutStreakIndicatorBinding>

    private val colorStartBg by lazy { context.resolveColor(R.attr.colorSurface, 0) }
    private val colorStartFlame by lazy { context.resolveColor(R.attr.colorOnSurfaceVariant, 0) }
    private val colorStartHint by lazy { context.resolveColor(R.attr.colorOnSurface, 0) }
    private val colorStartBorder by lazy { context.resolveColor(R.attr.colorSurfaceVariant, 0) }

    private val colorInProgressBg by lazy { context.resolveColor(R.attr.colorPrimaryContainer, 0) }
    private val colorInProgressFlame by lazy { context.resolveColor(R.attr.colorPrimary, 0) }
    private val colorInProgressHint by lazy { context.resolveColor(R.attr.colorOnPrimaryContainer, 0) }
    private val colorInProgressBorder by lazy { context.resolveColor(R.attr.colorPrimary, 0) }

    private val colorFinishedBg by lazy { context.resolveColor(R.attr.colorSecondaryContainer, 0) }
    private val colorFinishedFlame by lazy { context.resolveColor(R.attr.colorSecondary, 0) }
    private val colorFinishedHint by lazy { context.resolveColor(R.attr.colorOnSecondaryContainer, 0) }
    private val colorFinishedBorder by lazy { context.resolveColor(R.attr.colorSecondary, 0) }

    /**
     * Holds the last state derived by refresh: 0, 1 or 2.
     */
    private var state: Int = 0

    var streak: Streak? = null
        set(value) {
            field = value
            refresh()
        }

    var goalState: GoalState? = null
        set(value) {
            field = value
            refresh()
        }

    init {
        // Runs after the first init block has inflated the layout, so refresh can reach the bound
        // views.
        minimumHeight = 56.toDp

        refresh()
    }

    fun refresh() {
        val streakCount: Int = streak?.count ?: 0

        // A null goalState counts as nothing remaining, giving 0 seconds and 0 minutes.
        val goalMsToComplete: Long = goalState?.remainingMillis() ?: 0L
        val goalSeconds: Long = TimeUnit.MILLISECONDS.toSeconds(goalMsToComplete)
        // Both conversions truncate: 150000 ms gives 150 seconds and 2 minutes, and 59000 ms gives
        // 59 seconds and 0 minutes.
        val goalMinutes: Long = TimeUnit.MILLISECONDS.toMinutes(goalMsToComplete)

        // The branch order matters. A zero streak shows the start state even when the goal is
        // achieved. A null goalState makes achieved() compare as not true, so a nonzero streak
        // falls to state 1.
        state = when {
            streakCount == 0 -> 0
            goalState?.achieved() == true -> 2
            else -> 1
        }

        // The three branches cover every value the block above can produce.
        when (state) {
            0 -> {
                setBackgroundTintList(ColorStateList.valueOf(colorStartBg))
                setStrokeColor(colorStartBorder)
                setRippleColor(ColorStateList.valueOf(colorStartBorder))
                binding.ivFlame.imageTintList = ColorStateList.valueOf(colorStartFlame)
                binding.tvMessage.setText(R.string.discover_streak_msg_start)
                binding.tvHint.setTextColor(colorStartHint)
            }
            1 -> {
                setBackgroundTintList(ColorStateList.valueOf(colorInProgressBg))
                setStrokeColor(colorInProgressBorder)
                setRippleColor(ColorStateList.valueOf(colorInProgressBorder))
                binding.ivFlame.imageTintList = ColorStateList.valueOf(colorInProgressFlame)
                binding.tvMessage.setText(R.string.discover_streak_msg_in_progress)
                binding.tvHint.setTextColor(colorInProgressHint)
            }
            2 -> {
                setBackgroundTintList(ColorStateList.valueOf(colorFinishedBg))
                setStrokeColor(colorFinishedBorder)
                setRippleColor(ColorStateList.valueOf(colorFinishedBorder))
                binding.ivFlame.imageTintList = ColorStateList.valueOf(colorFinishedFlame)
                binding.tvMessage.setText(R.string.discover_streak_msg_finished)
                binding.tvHint.setTextColor(colorFinishedHint)
            }
        }

        binding.tvCount.text = streakCount.toString()

        // In states 0 and 1, a remaining time under one minute (including none at all) uses the
        // seconds string. The second argument is the next count to reach: for example, a streak of
        // 3 with 150000 ms left formats 2 minutes and 4.
        val hintString = if (state == 0 || state == 1) {
            if (goalMinutes <= 0L) {
                resources.getString(R.string.discover_streak_hint_sec_to_mark, goalSeconds, streakCount + 1)
            } else {
                resources.getString(R.string.discover_streak_hint_min_to_mark, goalMinutes, streakCount + 1)
            }
        } else resources.getString(R.string.discover_streak_hint_finished)

        binding.tvHint.text = hintString
    }
}
