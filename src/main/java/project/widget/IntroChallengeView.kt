package project.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.material.card.MaterialCardView
import com.miretra.books.R

import project.entity.system.JourneyData

import unnamed.GoalsAdapter
import unnamed.LayoutIntroChallengeBinding
import unnamed.ca1
import unnamed.d86
import unnamed.ht0
import unnamed.rz2

class IntroChallengeView constructor(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    private val bindingDelegate = if (isInEditMode) {
        ca1(LayoutIntroChallengeBinding.inflate(LayoutInflater.from(this.context), this))
    } else {
        rz2(d86.a_4) { parent ->
            LayoutIntroChallengeBinding.inflate(LayoutInflater.from(this.context), parent)
        }
    }
    private val binding by bindingDelegate

    /**
     * One adapter per view, attached in init, so setupGoals only swaps its list.
     */
    private val goalsAdapter = GoalsAdapter()

    init {
        strokeColor = ht0.v(this.context, R.attr.colorAccentOrange, Color.TRANSPARENT)
        binding.goalsList.adapter = goalsAdapter
    }

    fun setupGoals(goals: List<JourneyData.Goal>) {
        goalsAdapter.goals = goals
        // The whole list is refreshed, so every row rebinds on each call.
        goalsAdapter.notifyDataSetChanged()
    }

    fun setupSubscriptionStatus(forFree: Boolean) {
        // forFree picks the free subtitle; otherwise the regular subtitle is shown.
        binding.subtitle.setText(
            if (forFree) {
                R.string.intro_challenge_card_free_subtitle
            } else {
                R.string.intro_challenge_card_subtitle
            }
        )
    }
}
