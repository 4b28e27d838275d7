/*
 * Renders a small rounded badge that labels content as a summary or an explainer, with a tinted
 * background, an icon and a text label. The view wraps its context in the app theme and reads the
 * badge type from XML. It inflates its layout in init, or in the layout editor while creating the
 * eager binding. Setting contentType runs setupContentType, which resolves the type's theme colour
 * attribute to a colour. That colour tints the icon, and after passing through withAlpha it also
 * tints the background.
 */
package com.miretra.books.widget

import android.content.Context
import android.content.ContextThemeWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.miretra.books.R
import java.util.Locale
import unnamed.EagerBindingProperty
import unnamed.LayoutContentBadgeBinding
import unnamed.LazyBindingProperty
import unnamed.Styleables
import unnamed.emptyBindingCallback
import unnamed.getColorCompat
import unnamed.obtainStyledAttributes
import unnamed.px
import unnamed.tintBackground
import unnamed.withAlpha

class ContentBadgeView(context: Context, attrs: AttributeSet?) :
    LinearLayout(ContextThemeWrapper(context, R.style.Theme_Headway), attrs) {

    // Bound eagerly in the layout editor, lazily otherwise
    private val binding: LayoutContentBadgeBinding by (
        if (isInEditMode) {
            // In the layout editor the layout is inflated here while the binding is created, which
            // is why init skips inflation in that mode.
            EagerBindingProperty<ViewGroup, LayoutContentBadgeBinding>(
                LayoutContentBadgeBinding.bind(this.also { inflate(context, R.layout.layout_content_badge, it) })
            )
        } else {
            LazyBindingProperty<ViewGroup, LayoutContentBadgeBinding>(emptyBindingCallback(), ContentBadgeBindingFactory())
        }
    )

    var contentType: ContentBadgeType? = null
        set(value) {
            field = value
            // A null value leaves whatever label, tint and icon were applied before.
            value?.let(::setupContentType)
        }

    /**
     * Each type pairs a theme colour attribute with the icon shown beside its label.
     */
    enum class ContentBadgeType(
        @AttrRes val colorAttr: Int,
        @DrawableRes val iconRes: Int
    ) {
        SUMMARY(
            R.attr.colorPrimary,
            R.drawable.ic_badge_book
        ),
        EXPLAINER(
            R.attr.colorAccentGreen,
            R.drawable.ic_badge_star
        );

        /**
         * Produces the label text, for example SUMMARY becomes "Summary" and EXPLAINER becomes
         * "Explainer".
         */
        override fun toString(): String {
            return name.lowercase()
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
    }

    init {
        if (!isInEditMode) inflate(context, R.layout.layout_content_badge, this)
        val padding = 4.px
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.rect_corners_xs)
        gravity = Gravity.CENTER

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        attrs.obtainStyledAttributes(context, Styleables.ContentBadgeView) {
            // The attribute is used as an index into the two entries, defaulting to 0, which is
            // SUMMARY. Any value other than 0 or 1 falls outside the array.
            contentType = ContentBadgeType.values()[getInt(0, 0)]
        }
    }

    private fun setupContentType(contentType: ContentBadgeType) {
        binding.tvContentBadge.text = contentType.toString()

        tintBackground(context.resolveColorAttr(contentType.colorAttr).withAlpha(33))

        binding.ivContentBadge.setImageResource(contentType.iconRes)
        binding.ivContentBadge.setColorFilter(
            context.resolveColorAttr(contentType.colorAttr)
        )
    }

    /**
     * If the attribute refers to a colour resource, that resource is loaded. Otherwise the
     * resolved data is used directly as the colour int.
     */
    private fun Context.resolveColorAttr(@AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0) getColorCompat(typedValue.resourceId) else typedValue.data
    }
}
