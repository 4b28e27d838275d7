/*
 * A Material card that inflates its own layout, shows life goals in a horizontal list and picks
 * its subtitle by subscription status. The list adapter, layout manager and stroke color are set
 * once in init, and callers then push goals and status through the two setup methods.
 */
package com.miretra.books.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.card.MaterialCardView
import com.miretra.books.R
import com.miretra.books.entity.system.JourneyData
import com.miretra.books.widget.databinding.LayoutIntroChallengeBinding
import unnamed.GoalAdapter
import unnamed.ThemeColors

/** Represents the intro challenge card in the journey. */
class IntroChallengeView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding by viewBinding(LayoutIntroChallengeBinding::bind)

    private val goalAdapter by lazy { GoalAdapter() }

    private val borderColor by lazy {
        ThemeColors.fromView(this, R.attr.colorAccentOrange, Color.TRANSPARENT)
    }

    init {
        // Inflates into this card before the binding is first used, so the binding finds the child
        // views on its first access.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_intro_challenge, this, true)

        binding.bodyChallengeTasks.apply {
            adapter = goalAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        // Transparent is passed as the fallback color for the stroke.
        strokeColor = borderColor
    }

    fun setupGoals(goals: List<JourneyData.LifeGoal>) {
        goalAdapter.submitList(goals)
    }

    /**
     * Each call replaces the subtitle: the free variant when isFree is true, the regular one
     * otherwise.
     */
    fun setupSubscriptionStatus(isFree: Boolean) {
        binding.subTitleChallenge.text =
            context.getString(if (isFree) R.string.intro_challenge_card_free_subtitle else R.string.intro_challenge_card_subtitle)
    }

}
