/*
 * Shows a four-step trial guide inflated from a layout, with step texts filled from three
 * properties set after construction. Setting goals or areas rewrites the first step's title and
 * the second step's description, so whichever is set last decides both. Setting trialDays chooses
 * generic or day-numbered titles for steps three and four.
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
import unnamed.highlightStep
import unnamed.setAreas
import unnamed.setGoals

class TrialGuideUserChoiceDependentFourStepsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val step1Title: TextView
    private val step2Description: TextView
    private val step3Title: TextView
    private val step4Title: TextView

    var goals: List<Goal> = emptyList()
        set(value) {
            field = value
            step1Title.setText(R.string.trial_guide_four_steps_step_1_title)
            step2Description.setGoals(goals)
        }

    var areas: List<String> = emptyList()
        set(value) {
            field = value
            step1Title.setText(R.string.trial_guide_user_choice_dependent_areas_four_steps_step_1_title)
            step2Description.setAreas(areas)
        }


    var trialDays: Int = 0
        set(value) {
            field = value
            // Zero means there is no concrete trial length, so generic titles are used.
            if (value == 0) {
                step3Title.setText(R.string.trial_guide_four_steps_step_3_title)
                step4Title.setText(R.string.trial_guide_four_steps_step_4_title)
            } else {
                // Step three names an earlier day, two days before the end for trials over three
                // days and one day otherwise: 7 gives day 5, 3 gives day 2, and 1 gives day 0.
                // Step four names the last day itself.
                step3Title.text = context.getString(
                    R.string.trial_guide_four_steps_step_3_title_concrete_day,
                    value - if (value > 3) 2 else 1
                )
                step4Title.text = context.getString(
                    R.string.trial_guide_four_steps_step_4_title_concrete_day, value
                )
            }
        }

    /**
     * The step fields are looked up right after inflation, so they are set before any property
     * setter can run. An id missing from the layout makes the non-null assignment throw.
     */
    init {
        View.inflate(context, R.layout.layout_trial_guide_four_steps_view, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        step1Title = findViewById(R.id.tv_layout_trial_guide_four_steps_view_step_1_title)
        step2Description =
            findViewById(R.id.tv_layout_trial_guide_four_steps_view_step_2_description)
        step3Title = findViewById(R.id.tv_layout_trial_guide_four_steps_view_step_3_title)
        step4Title = findViewById(R.id.tv_layout_trial_guide_four_steps_view_step_4_title)

        // Only the first step is passed to highlightStep.
        step1Title.highlightStep()
    }

}
