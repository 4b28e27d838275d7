/*
 * Draws a small rounded badge for a content kind: a title-cased label and an icon, both colored
 * from a theme attribute tied to that kind. The view wraps its context in a fixed theme before
 * anything is inflated. It then sets its own size, padding, centering and background, and reads
 * the kind from XML. Assigning contentType runs setupContentType. That method writes the label,
 * tints the background with a faint copy of the color and paints the icon with the full color.
 */
package project.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

import com.miretra.books.R

import java.util.Locale

import androidx.core.graphics.ColorUtils

import kotlin.properties.ReadOnlyProperty

import unnamed.EagerViewBindingProperty
import unnamed.LayoutContentBadgeBinding
import unnamed.LazyViewBindingProperty
import unnamed.ThemeColors
import unnamed.ViewExtensions
import unnamed.WidgetStyleable
import unnamed.emptyVbCallback

class ContentBadgeView constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(
    ContextThemeWrapper(context, R.style.Theme_Headway),
    attrs
) {

    /**
     * Layout previews inflate straight away; at runtime the lazy binding supplies the parent to
     * inflate into.
     */
    private val bindingDelegate = if (isInEditMode) {
        EagerViewBindingProperty(LayoutContentBadgeBinding.inflate(LayoutInflater.from(this.context), this))
    } else {
        LazyViewBindingProperty(emptyVbCallback()) { parent: ContentBadgeView ->
            LayoutContentBadgeBinding.inflate(LayoutInflater.from(this.context), parent)
        }
    } as ReadOnlyProperty<ContentBadgeView, LayoutContentBadgeBinding>
    private val binding by bindingDelegate

    var contentType: ContentType? = null
        set(value) {
            field = value
            value?.let(::setupContentType)
        }

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.rect_corners_xs)
        // The same 4dp padding goes on all four sides, converted to pixels once.
        ViewExtensions.dpToPx(4).let { padding ->
            setPadding(padding, padding, padding, padding)
        }
        gravity = Gravity.CENTER
        ViewExtensions.obtainStyledAttributes(
            attrs,
            context,
            WidgetStyleable.ContentBadgeView
        ) {
            // This runs during construction and goes through the contentType setter, so the
            // binding must already be set up above. A missing attribute reads 0 and shows SUMMARY;
            // a stored value past the last constant throws.
            contentType = ContentType.values()[getInt(0, 0)]
        }
    }

    private fun setupContentType(content: ContentType) {
        binding.label.text = content.toString()

        context.apply {
            val color = ThemeColors.fromAttr(this, content.colorAttr)
            ViewExtensions.setBackgroundTintColor(
                this@ContentBadgeView,
                ColorUtils.setAlphaComponent(color, DESIRED_ALPHA)
            )
            binding.icon.apply {
                setImageResource(content.iconRes)
                setColorFilter(color)
            }
        }
    }

    enum class ContentType(@AttrRes val colorAttr: Int, @DrawableRes val iconRes: Int) {

        SUMMARY(com.appsflyer.R.attr.colorPrimary, R.drawable.ic_badge_book),
        EXPLAINER(R.attr.colorAccentGreen, R.drawable.ic_badge_star);

        /**
         * SUMMARY becomes "Summary" and EXPLAINER becomes "Explainer", and setupContentType puts
         * this text on the label.
         */
        override fun toString(): String = name.lowercase(Locale.ROOT)
            .replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                else it.toString()
            }

    }

    private companion object {

        private const val DESIRED_ALPHA = 33
    }
}
