/*
 * Displays a list of the user's intelligence types inside a rounded card with an orange stroke and
 * ripple. During construction the binding's list is wired to one IntelligenceTypeAdapter. After
 * that, each assignment to myIntelligenceTypes copies the new items into that same adapter and
 * redraws the list.
 */
package project.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import com.miretra.books.R
import unnamed.EagerViewBindingProperty
import unnamed.IntelligenceTypeAdapter
import unnamed.LayoutIntelligenceTypeChallengeBinding
import unnamed.LazyViewBindingProperty
import unnamed.UserIntelligenceType
import unnamed.emptyVbCallback
import unnamed.getThemeColor

/**
 * View for the content of [LayoutIntelligenceTypeChallengeBinding]
 */
class IntelligenceTypeChallengeView(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    // Inflated eagerly in the layout editor, lazily at runtime
    private val binding: LayoutIntelligenceTypeChallengeBinding by (
        if (isInEditMode) {
            // Here the layout is inflated while the view is being constructed and attached
            // straight to this card.
            EagerViewBindingProperty(
                LayoutIntelligenceTypeChallengeBinding.inflate(LayoutInflater.from(this.context), this)
            )
        } else {
            // At runtime inflation waits until binding is first read, and goes into whichever
            // ViewGroup is passed to this lambda.
            LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup ->
                LayoutIntelligenceTypeChallengeBinding.inflate(LayoutInflater.from(this.context), viewGroup)
            }
        }
    )
    private val adapter = IntelligenceTypeAdapter()

    var myIntelligenceTypes: List<UserIntelligenceType> = emptyList()
        set(value) {
            // Each assignment replaces the adapter contents rather than merging them, so assigning
            // an empty list empties the list. notifyDataSetChanged then redraws every row, since
            // no finer-grained change is reported.
            field = value
            adapter.items.clear()
            adapter.items.addAll(value)
            adapter.notifyDataSetChanged()
        }

    init {
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(
            resources.getDimension(
                R.dimen.corner_radius_large
            )
        )
        strokeColor = this.context.getThemeColor(R.attr.colorAccentOrange, 0)
        rippleColor = ColorStateList.valueOf(
            this.context.getThemeColor(R.attr.colorPanelOrangeBorder, 0)
        )

        // Reading binding here makes the runtime layout inflate during construction. adapter is
        // already set, because property initializers run before this init block in declaration
        // order.
        binding.list.adapter = adapter
    }
}
