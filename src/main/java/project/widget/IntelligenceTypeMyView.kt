/*
 * Shows the user's intelligence types as a single text badge inside a rounded card, with stroke
 * and ripple colours taken from panel theme attributes. Assigning myIntelligenceTypes stores the
 * list and immediately rewrites the badge text from it. At runtime, that first assignment is also
 * what causes the layout to be inflated.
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
import unnamed.LayoutIntelligenceTypeMyBinding
import unnamed.LazyViewBindingProperty
import unnamed.UserIntelligenceType
import unnamed.emptyVbCallback
import unnamed.formattedText
import unnamed.getThemeColor

/**
 * View for the content of [LayoutIntelligenceTypeMyBinding]
 */
class IntelligenceTypeMyView(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    // Inflated eagerly in the layout editor, lazily at runtime
    private val binding: LayoutIntelligenceTypeMyBinding by (
        if (isInEditMode) {
            EagerViewBindingProperty(
                LayoutIntelligenceTypeMyBinding.inflate(LayoutInflater.from(this.context), this)
            )
        } else {
            // At runtime the layout is inflated only when binding is first read, into the
            // ViewGroup passed to this lambda.
            LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup ->
                LayoutIntelligenceTypeMyBinding.inflate(LayoutInflater.from(this.context), viewGroup)
            }
        }
    )

    var myIntelligenceTypes: List<UserIntelligenceType> = emptyList()
        set(value) {
            field = value
            // The whole list is rendered through formattedText, and the badge text is replaced on
            // every assignment, including an empty list.
            binding.badge.text = value.formattedText
        }

    init {
        // Only the corner size changes; every other setting of the inherited shape model is kept.
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(
            resources.getDimension(
                R.dimen.corner_radius_large
            )
        )
        strokeColor = this.context.getThemeColor(R.attr.colorPanelSelectedBorder, 0)
        rippleColor = ColorStateList.valueOf(
            this.context.getThemeColor(R.attr.colorPanelPrimaryBorder, 0)
        )
    }
}
