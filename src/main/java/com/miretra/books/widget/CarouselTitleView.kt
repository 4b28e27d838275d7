/*
 * Shows a horizontal carousel header row with a title, an optional secondary title and an action
 * button that comes in a regular and a premium variant. The layout is inflated into the view
 * itself during init. The child views are reached through a binding property and lazily resolved
 * fields, so they are looked up on first use. Each text setter stores the value, hides its view
 * when the text is null or blank, and copies the text. The button text is mirrored onto both
 * button variants, and the premium flag picks which of them is visible.
 */
package com.miretra.books.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.miretra.books.R
import unnamed.EagerBindingProperty
import unnamed.LayoutCarouselTitleBinding
import unnamed.LazyBindingProperty
import unnamed.Styleables
import unnamed.emptyBindingCallback
import unnamed.obtainStyledAttributes
import unnamed.px
import unnamed.visibleOrGone

class CarouselTitleView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    // Bound eagerly in the layout editor, lazily otherwise
    private val binding: LayoutCarouselTitleBinding by (
        if (isInEditMode) {
            EagerBindingProperty<ViewGroup, LayoutCarouselTitleBinding>(LayoutCarouselTitleBinding.bind(this))
        } else {
            LazyBindingProperty<ViewGroup, LayoutCarouselTitleBinding>(emptyBindingCallback(), CarouselTitleBindingFactory())
        }
    )
    private val titleView by lazy { binding.tvLayoutCarouselTitleTitle }
    private val titleBtn by lazy { binding.btnLayoutCarouselTitle }
    private val titlePremiumBtn by lazy { binding.btnPremiumLayoutCarouselTitle }
    private val secondaryTitleView by lazy { binding.tvLayoutCarouselTitleSecondaryTitle }

    var title: String? = null
        set(value) {
            field = value
            titleView.visibleOrGone(!value.isNullOrBlank())
            titleView.text = value
        }

    var secondaryTitle: String? = null
        set(value) {
            field = value
            secondaryTitleView.visibleOrGone(!value.isNullOrBlank())
            secondaryTitleView.text = value
        }

    var btnText: String? = null
        set(value) {
            field = value
            // At most one variant is shown: a non-blank text with premium false shows titleBtn and
            // hides titlePremiumBtn, while the same text with premium true does the reverse.
            titleBtn.visibleOrGone(!value.isNullOrBlank() && !premium)
            titlePremiumBtn.visibleOrGone(!value.isNullOrBlank() && premium)
            titleBtn.text = value
            titlePremiumBtn.text = value
        }

    var premium: Boolean = false
        set(value) {
            field = value
            titleBtn.visibleOrGone(!value)
            titlePremiumBtn.visibleOrGone(value)
        }

    init {
        // The layout is attached to this view here, before any of the lazy fields below can be
        // resolved.
        LayoutInflater.from(context).inflate(R.layout.layout_carousel_title, this, true)
        minimumHeight = 32.px
        orientation = HORIZONTAL

        // Indices point into the CarouselTitleView styleable. Premium is still false at this
        // point, so a button text set in XML shows the regular button.
        attrs.obtainStyledAttributes(context, Styleables.CarouselTitleView) {
            title = getString(2)
            secondaryTitle = getString(1)
            btnText = getString(0)
        }
    }

    /**
     * Both variants share the listener, so clicks work whichever one premium has made visible.
     */
    fun setOnBtnClickListener(listener: View.OnClickListener?) {
        titleBtn.setOnClickListener(listener)
        titlePremiumBtn.setOnClickListener(listener)
    }

    /**
     * The premium flag still decides which of the two variants this visibility applies to.
     */
    fun setBtnVisibleOrGone(visible: Boolean) {
        titleBtn.visibleOrGone(visible && !premium)
        titlePremiumBtn.visibleOrGone(visible && premium)
    }
}
