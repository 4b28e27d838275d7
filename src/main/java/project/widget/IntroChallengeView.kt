/*
 * Shows an intro challenge card: an outlined card that holds a list of journey goals and a
 * subtitle that depends on whether the challenge is free. Construction inflates the layout, sets
 * the stroke color from the colorAccentOrange theme attribute and attaches a single adapter that
 * lives as long as the view. Callers then push data through setupGoals and
 * setupSubscriptionStatus, in any order.
 */
package project.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.material.card.MaterialCardView
import com.miretra.books.R

import project.entity.system.JourneyData

import kotlin.properties.ReadOnlyProperty

import unnamed.EagerViewBindingProperty
import unnamed.GoalsAdapter
import unnamed.LayoutIntroChallengeBinding
import unnamed.LazyViewBindingProperty
import unnamed.ThemeUtils
import unnamed.emptyVbCallback

class IntroChallengeView constructor(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    private val bindingDelegate = if (isInEditMode) {
        EagerViewBindingProperty(LayoutIntroChallengeBinding.inflate(LayoutInflater.from(this.context), this))
    } else {
        LazyViewBindingProperty(emptyVbCallback()) { parent: IntroChallengeView ->
            LayoutIntroChallengeBinding.inflate(LayoutInflater.from(this.context), parent)
        }
    } as ReadOnlyProperty<IntroChallengeView, LayoutIntroChallengeBinding>
    private val binding by bindingDelegate

    private val goalsAdapter = GoalsAdapter()

    init {
        strokeColor = ThemeUtils.resolveColor(this.context, R.attr.colorAccentOrange, Color.TRANSPARENT)
        // Reading binding here inflates the layout on first access, so bindingDelegate and
        // goalsAdapter must be declared above this block.
        binding.goalsList.adapter = goalsAdapter
    }

    fun setupGoals(goals: List<JourneyData.Goal>) {
        goalsAdapter.goals = goals
        // The adapter takes the new list whole, and every row is rebound rather than diffed.
        goalsAdapter.notifyDataSetChanged()
    }

    fun setupSubscriptionStatus(forFree: Boolean) {
        binding.subtitle.setText(
            if (forFree) {
                R.string.intro_challenge_card_free_subtitle
            } else {
                R.string.intro_challenge_card_subtitle
            }
        )
    }
}
