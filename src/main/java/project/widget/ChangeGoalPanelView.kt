/*
 * Shows a card with a list of goals laid out in centered flex rows, plus a button whose click
 * handler the caller supplies. The layout is inflated into the card in init. setGoals switches the
 * subtitle and button texts between their empty and non-empty variants, hides the list when there
 * are no goals, and replaces the adapter's data.
 */
package project.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.card.MaterialCardView
import com.miretra.books.R
import kotlin.properties.ReadOnlyProperty
import project.entity.system.JourneyData.LifeGoal as Goal
import project.widget.databinding.LayoutChangeGoalPanelBinding
import unnamed.ClickAction
import unnamed.EagerViewBindingProperty
import unnamed.GoalsAdapter
import unnamed.LazyViewBindingProperty
import unnamed.setVisible

class ChangeGoalPanelView(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    // In edit mode the binding is created right away, otherwise on first access
    private val binding by if (isInEditMode) {
        EagerViewBindingProperty(LayoutChangeGoalPanelBinding.bind(this))
    } else {
        LazyViewBindingProperty({ }) { viewGroup: ChangeGoalPanelView -> LayoutChangeGoalPanelBinding.bind(viewGroup) }
    } as ReadOnlyProperty<ChangeGoalPanelView, LayoutChangeGoalPanelBinding>

    private val goalsAdapter = GoalsAdapter()

    init {
        // Inflate the layout
        inflate(context, R.layout.layout_change_goal_panel, this)

        // In normal mode this is the first access to the binding, and it comes after inflation, so
        // the lazy bind finds the inflated child views.
        binding.rvGoals.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
            }
            adapter = goalsAdapter
        }

        // The panel starts in the empty state, with the empty subtitle, the choose-goal button
        // text and a hidden list.
        setGoals(emptyList())
    }

    fun setActionListener(action: ClickAction) {
        binding.btnChangeGoal.setOnClickListener(action)
    }

    fun setGoals(goals: List<Goal>) {
        binding.apply {
            // Update texts
            tvSubtitle.text = context.getString(
                when {
                    goals.isEmpty() -> R.string.profile_change_goal_empty_subtitle
                    else -> R.string.profile_change_goal_subtitle
                }
            )

            btnChangeGoal.text = context.getString(
                when {
                    goals.isEmpty() -> R.string.profile_choose_goal_btn
                    else -> R.string.profile_change_goal_btn
                }
            )

            // Update data
            rvGoals.setVisible(goals.isNotEmpty())
            goalsAdapter.goals = goals
            // The adapter receives its new list by property assignment, so the change is announced
            // here with a full refresh.
            goalsAdapter.notifyDataSetChanged()
        }
    }

}
