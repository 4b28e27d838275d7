package com.miretra.books.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.miretra.books.R
import com.miretra.books.entity.system.JourneyData
import unnamed.BindingCallbacks
import unnamed.EagerBindingDelegate
import unnamed.LayoutGrowthPlanBinding
import unnamed.LazyBindingDelegate
import unnamed.WeeklyGoalAdapter
import unnamed.getColorFromAttr

/**
 * Card that lists weekly life goals in a horizontal row, with an orange-accent stroke.
 */
class GrowthPlanView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs) {

    init {
        // Inflate first. Both binding paths below need these children to exist.
        LayoutInflater.from(context).inflate(R.layout.layout_growth_plan, this, true)
    }

    // The layout preview binds at once; at runtime the binding is created on first access
    private val bindingDelegate = if (isInEditMode) {
        EagerBindingDelegate(LayoutGrowthPlanBinding.bind(this))
    } else {
        LazyBindingDelegate(BindingCallbacks.Default.INSTANCE) { viewGroup: ViewGroup ->
            LayoutGrowthPlanBinding.bind(viewGroup)
        }
    }
    private val binding by bindingDelegate

    private val goalAdapter by lazy { WeeklyGoalAdapter() }

    private val borderColor by lazy {
        getColorFromAttr(R.attr.colorAccentOrange, 0)
    }

    init {
        // The children were inflated in the first init block, before the binding was set up.
        binding.rvContainer.run {
            adapter = goalAdapter
            // Goals scroll sideways in one row, not in reading-reversed order.
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
        }

        setStrokeColor(borderColor)
    }

    /**
     * Replaces the shown goals with this list.
     */
    fun setupGoals(goals: List<JourneyData.LifeGoal>) {
        goalAdapter.setItems(goals)
    }
}
