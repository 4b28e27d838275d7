/*
 * Shows a list of goals in a card whose stroke color comes from a theme attribute. The first init
 * block inflates the layout before anything reads the binding. The second init block runs after
 * the binding delegate and adapter are initialized, because initializers run in declaration order,
 * and attaches the adapter to the recycler. Callers then push goals through setupGoals.
 */
package project.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.miretra.books.R
import project.widget.databinding.LayoutGrowthPlanBinding
import unnamed.EagerViewBindingProperty
import unnamed.Goal
import unnamed.GrowthPlanAdapter
import unnamed.LazyViewBindingProperty
import unnamed.resolveColor
import kotlin.properties.ReadOnlyProperty

class GrowthPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    init {
        inflate(context, R.layout.layout_growth_plan, this)
    }

    // Binds at once in the layout editor, on first access otherwise.
    private val binding: LayoutGrowthPlanBinding by if (isInEditMode) {
        EagerViewBindingProperty(LayoutGrowthPlanBinding.bind(this))
    } else {
        LazyViewBindingProperty<GrowthPlanView, LayoutGrowthPlanBinding>({ }) { LayoutGrowthPlanBinding.bind(it) }
    } as ReadOnlyProperty<GrowthPlanView, LayoutGrowthPlanBinding>
    private val goalsAdapter = GrowthPlanAdapter()

    init {
        strokeColor = context.resolveColor(R.attr.colorAccentOrange, 0)
        with(binding.recycler) { adapter = goalsAdapter }
    }

    /**
     * Replaces the adapter's whole goal list, then calls refresh.
     */
    fun setupGoals(goals: List<Goal>) {
        goalsAdapter.goals = goals
        goalsAdapter.refresh()
    }
}
