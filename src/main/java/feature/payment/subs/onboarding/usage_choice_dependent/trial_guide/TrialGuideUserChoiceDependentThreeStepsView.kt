/*
 * Shows a three-step trial guide inflated from a layout. The chosen goals or areas fill the first
 * step's title, and the trial length fills the badges of steps two and three. Goals and areas both
 * write the same title view, so the later assignment wins.
 */
package feature.payment.subs.onboarding.usage_choice_dependent.trial_guide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.miretra.books.R

import unnamed.Goal
import unnamed.setAreas
import unnamed.setGoals

class TrialGuideUserChoiceDependentThreeStepsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val step1Title: TextView
    private val step2Badge: TextView
    private val step3Badge: TextView

    var goals: List<Goal> = emptyList()
        set(value) {
            field = value
            step1Title.setGoals(value)
        }

    var areas: List<String> = emptyList()
        set(value) {
            field = value
            step1Title.setAreas(value)
        }

    var trialDays: Int = 0
        set(value) {
            field = value
            // A zero length keeps each badge's own generic text.
            if (value == 0) {
                step2Badge.setText(R.string.trial_guide_three_steps_step_2_title)
                step3Badge.setText(R.string.trial_guide_three_steps_step_3_title)
            } else {
                // Both badges share one day-numbered string. Step two backs off two days for
                // trials over three days and one day otherwise, so 5 gives day 3 and 2 gives day
                // 1. Step three shows the final day.
                step2Badge.text = context.getString(
                    R.string.trial_guide_three_steps_step_title_concrete_day,
                    value - if (value > 3) 2 else 1
                )
                step3Badge.text = context.getString(
                    R.string.trial_guide_three_steps_step_title_concrete_day, value
                )
            }
        }

    /**
     * The views are bound here so the non-null fields exist before any setter runs, and a missing
     * id throws.
     */
    init {
        View.inflate(context, R.layout.layout_trial_guide_three_steps_view, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        step1Title = findViewById(R.id.tv_layout_trial_guide_three_steps_view_step_1_title)
        step2Badge = findViewById(R.id.tv_layout_trial_guide_three_steps_view_step_2_badge)
        step3Badge = findViewById(R.id.tv_layout_trial_guide_three_steps_view_step_3_badge)
    }

}
