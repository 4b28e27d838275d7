/*
 * Holds layout_growth_plan's root and its recycler view; bind throws NullPointerException when no
 * recycler ID is found under the view.
 */
package project.widget.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miretra.books.R

/** The views of layout_growth_plan. */
class LayoutGrowthPlanBinding private constructor(
    private val rootView: View,
    val recycler: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutGrowthPlanBinding =
            LayoutGrowthPlanBinding(view, ViewBindings.findChildViewById(view, R.id.recycler)!!)
    }
}
