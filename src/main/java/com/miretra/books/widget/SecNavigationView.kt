/*
 * Builds a horizontal bar with a back button, a title, a secondary title, a text button and two
 * icon buttons. The bar is configured first from XML attributes and then through public
 * properties. The constructor inflates the layout, adds a default background and divider
 * foreground only where none is set, and applies base padding. It then reads the styled
 * attributes, and each assignment runs a property setter. Each setter stores the value, calls
 * goneUnless on its child with a presence check and pushes the value into the child. While
 * applyInsets is on, onApplyWindowInsets adds the left, top and right insets to the base padding.
 */
package com.miretra.books.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.widget.LinearLayoutCompat
import com.miretra.books.R
import com.miretra.books.widget.databinding.LayoutSecNavigationBinding
import unnamed.EagerBindingDelegate
import unnamed.LazyBindingDelegate
import unnamed.Styleable
import unnamed.WindowInsetsWrapper
import unnamed.dpToPx
import unnamed.emptyBindingCallback
import unnamed.getColorFromAttr
import unnamed.getDrawableCompat
import unnamed.getResourceIdOrNull
import unnamed.goneUnless
import unnamed.obtainStyledAttributes

class SecNavigationView : LinearLayoutCompat {

    /**
     * In the layout editor the binding is built at once; at runtime LazyBindingDelegate defers it,
     * with BindingFactory supplying the bind call.
     */
    private val binding: LayoutSecNavigationBinding by if (isInEditMode) {
        EagerBindingDelegate(LayoutSecNavigationBinding.bind(this))
    } else {
        LazyBindingDelegate(emptyBindingCallback(), BindingFactory())
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(
        context, attrs,
    ) {
        // Inflation must come before the attribute block, whose setters touch the bound children.
        LayoutInflater.from(context).inflate(R.layout.layout_sec_navigation, this, true)

        // The theme colour is used only when the XML gave no background; 0 is the fallback passed
        // to getColorFromAttr.
        if (background == null) {
            setBackgroundColor(this.context.getColorFromAttr(R.attr.colorBackground, 0))
        }

        if (foreground == null) {
            foreground = context.getDrawableCompat(R.drawable.divider_bottom)
        }

        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = 52.dpToPx
        orientation = HORIZONTAL
        // The padding fields are already set here, because Kotlin runs property initializers
        // before a secondary constructor body.
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

        // Every property is assigned even when its attribute is absent, so each setter runs with
        // null and still sets its child's visibility. Index 0 defaults to true.
        attrs.obtainStyledAttributes(context, Styleable.SecNavigationView) {
            title = getString(5)
            secondaryTitle = getString(4)
            btnText = getString(3)
            btnMainIcon = getResourceIdOrNull(1)?.let {
                context.getDrawableCompat(it)
            }
            btnSecondaryIcon = getResourceIdOrNull(2)?.let {
                context.getDrawableCompat(it)
            }
            applyInsets = getBoolean(0, true)
        }
    }

    var title: String? = null
        set(value) {
            field = value
            // The titles test for blank, so an empty or whitespace-only title counts as absent.
            titleView.goneUnless(!value.isNullOrBlank())
            titleView.text = value
        }
    private val titleView by lazy { binding.tvLayoutSecNavigationTitle }

    var secondaryTitle: String? = null
        set(value) {
            field = value
            secondaryTitleView.goneUnless(!value.isNullOrBlank())
            secondaryTitleView.text = value
        }
    private val secondaryTitleView by lazy { binding.tvLayoutSecNavigationSecondaryTitle }

    var btnText: String? = null
        set(value) {
            field = value
            // Unlike the titles, an empty string passes this check.
            button.goneUnless(value != null)
            button.text = value
        }
    private val button by lazy { binding.btnLayoutSecNavigationButton }

    var btnMainIcon: Drawable? = null
        set(value) {
            field = value
            mainIcon.goneUnless(value != null)
            mainIcon.setImageDrawable(value)
        }
    private val mainIcon by lazy { binding.btnLayoutSecNavigationIconMain }

    var btnSecondaryIcon: Drawable? = null
        set(value) {
            field = value
            secondaryIcon.goneUnless(value != null)
            secondaryIcon.setImageDrawable(value)
        }
    private val secondaryIcon by lazy { binding.btnLayoutSecNavigationIconSecondary }

    private val backButton by lazy { binding.btnLayoutSecNavigationBack }

    /**
     * This is the base padding, used by the constructor and again under the insets in
     * onApplyWindowInsets.
     */
    private val paddingVertical = 6.dpToPx
    private val paddingHorizontal = 8.dpToPx
    /**
     * This starts true and is overwritten from styled attribute index 0.
     */
    private var applyInsets = true

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (applyInsets) {
            // With inset left 0, top 24 and right 0, the padding becomes paddingHorizontal,
            // paddingVertical + 24, paddingHorizontal, paddingVertical. The bottom never gets an
            // inset. With applyInsets false, the constructor's padding stays.
            val inset = WindowInsetsWrapper.wrap(insets, null).getInsets(1)
            setPadding(
                paddingHorizontal + inset.left,
                paddingVertical + inset.top,
                paddingHorizontal + inset.right,
                paddingVertical,
            )
        }
        // The insets pass on to super unchanged, whether or not padding was applied.
        return super.onApplyWindowInsets(insets)
    }

    /**
     * These setters attach listeners to the children, not to the bar itself.
     */
    fun setOnBtnBackClickListener(listener: OnClickListener?) {
        backButton.setOnClickListener(listener)
    }

    fun setOnBtnClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }

    fun setOnBtnMainClickListener(listener: OnClickListener?) {
        mainIcon.setOnClickListener(listener)
    }

    fun setOnBtnSecondaryClickListener(listener: OnClickListener?) {
        secondaryIcon.setOnClickListener(listener)
    }

    /**
     * LazyBindingDelegate receives this as the function that binds the layout to a ViewGroup.
     */
    class BindingFactory : (ViewGroup) -> LayoutSecNavigationBinding {
        override operator fun invoke(viewGroup: ViewGroup) =
            LayoutSecNavigationBinding.bind(viewGroup)
    }
}
