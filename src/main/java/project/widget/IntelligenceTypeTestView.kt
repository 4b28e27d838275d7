/*
 * Shows a rounded call-to-action card that either invites the user to take the intelligence test
 * or points them to their existing results. Taps on the inner button are forwarded to the card's
 * own click handling, so callers attach a single click listener to the card itself.
 * setResultsAvailable can be called at any time after construction to switch the title,
 * description and button wording. Until it is called, the texts are whatever the inflated layout
 * defines.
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
import unnamed.LayoutIntelligenceTypeTestBinding
import unnamed.LazyViewBindingProperty
import unnamed.emptyVbCallback
import unnamed.getThemeColor
import kotlin.properties.ReadOnlyProperty

/**
 * View for the content of [LayoutIntelligenceTypeTestBinding]
 */
class IntelligenceTypeTestView(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    // Inflated eagerly in the layout editor, lazily at runtime
    private val binding: LayoutIntelligenceTypeTestBinding by (
        if (isInEditMode) {
            EagerViewBindingProperty(
                LayoutIntelligenceTypeTestBinding.inflate(LayoutInflater.from(this.context), this)
            )
        } else {
            // The trailing cast types whichever delegate is chosen as a ReadOnlyProperty of this
            // view that returns the test binding.
            LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup ->
                LayoutIntelligenceTypeTestBinding.inflate(LayoutInflater.from(this.context), viewGroup)
            }
        }
    ) as ReadOnlyProperty<IntelligenceTypeTestView, LayoutIntelligenceTypeTestBinding>

    init {
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(
            resources.getDimension(
                R.dimen.corner_radius_large
            )
        )
        strokeColor = this.context.getThemeColor(R.attr.colorPanelSelectedBorder, 0)
        rippleColor = ColorStateList.valueOf(
            this.context.getThemeColor(R.attr.colorPanelPrimaryBorder, 0)
        )

        // performClick runs the card's OnClickListener and sends the accessibility click event, so
        // a tap on the button behaves like a tap on the card.
        binding.button.setOnClickListener { performClick() }
    }

    /**
     * Concentrates UI logic for when there is or not test results available.
     *
     * @param status is there test results available
     */
    fun setResultsAvailable(status: Boolean) {
        binding.apply {
            // true shows the results wording with a button to open them; false shows the
            // invitation with a button to start the test. All six texts are fixed English strings
            // set in code, not string resources.
            if (status) {
                title.text = "Intelligence test results"
                description.text = "Explore your intelligence types"
                button.text = "See full results"
            } else {
                title.text = "What is your intelligence type?"
                description.text = "Discover your strengths to grow faster"
                button.text = "Take a test"
            }
        }
    }
}
