/*
 * Builds an app bar that inflates its own collapsing-toolbar layout, pads that layout by the
 * status-bar inset and animates a cover, a line and a text view as the bar scrolls. The insets
 * listener stores topInset and sets the toolbar's minimum height from it. The offset listener
 * turns each scroll offset into an expanded fraction that drives the translation and alpha of
 * those views. Setting bookImageUrl loads the cover through Coil's shared image loader.
 */
package feature.next_book.vertical_snap

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.miretra.books.R
import kotlin.math.abs
import unnamed.MathUtils
import unnamed.ThemeUtils
import unnamed.dp

class ToolbarNextBookVerticalSnap : AppBarLayout {
    private var topInset: Int = 0

    private val collapseDistance: Int

    /**
     * These child lookups depend on the layout inflated in the constructor, so they must not be
     * read before inflate runs; each one is resolved once, on first access.
     */
    private val ctl: CollapsingToolbarLayout by lazy { findViewById<CollapsingToolbarLayout>(R.id.ctl) }
    private val wrapperBookCover: View by lazy { findViewById<View>(R.id.wrapper_book_cover) }
    private val ivBookCover: ImageView by lazy { findViewById<ImageView>(R.id.iv_book_cover) }
    private val viewLine: View by lazy { findViewById<View>(R.id.view_line) }
    private val viewText: View by lazy { findViewById<View>(R.id.view_text) }
    private val headlineHeight: Int by lazy { 56.dp }

    /**
     * Every assignment enqueues a new load into ivBookCover, even when the value has not changed.
     */
    var bookImageUrl: String? = null
        set(value) {
            field = value
            val imageLoader = Coil.imageLoader(ivBookCover.context)
            val request = ImageRequest.Builder(ivBookCover.context)
                .data(value)
                .target(ivBookCover)
                .build()
            imageLoader.enqueue(request)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(
            context,
            R.layout.layout_toolbar_next_book_vertical_snap,
            this
        )

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setBackgroundColor(ThemeUtils.getColor(context, R.attr.colorBackground, 0))
        // Clearing both of these removes the bar's shadow and any elevation change when it is
        // lifted.
        outlineProvider = null
        stateListAnimator = null

        ViewCompat.setOnApplyWindowInsetsListener(ctl) { _, insets ->
            val windowInsets = insets.getInsets(
                WindowInsetsCompat.Type.statusBars()
            )
            topInset = windowInsets.top
            ctl.setPadding(
                windowInsets.left,
                topInset,
                windowInsets.right,
                ctl.paddingBottom
            )
            // The collapsed toolbar cannot get shorter than the headline plus the inset. For
            // example, 56dp plus a 24dp inset gives 80dp.
            ctl.minimumHeight = headlineHeight + topInset
            insets
        }

        collapseDistance = 8.dp

        addOnOffsetChangedListener(OnOffsetChangedListener { _, verticalOffset ->
            val range = totalScrollRange
            // With no scroll range the bar counts as fully collapsed: expandedFraction becomes 0,
            // so the cover and line are hidden.
            val rawFraction = if (range == 0) {
                1f
            } else {
                abs(verticalOffset / range.toFloat())
            }
            // verticalOffset runs from 0 down to -range. For example, an offset of -50 with a
            // range of 100 gives rawFraction 0.5 and expandedFraction 0.5.
            val expandedFraction = 1f - MathUtils.clamp(rawFraction, 0f, 1f)

            // offsetT never exceeds collapseDistance. At full expansion it equals
            // collapseDistance and dy = 0.
            val offsetT = MathUtils.clamp(collapseDistance * expandedFraction, 0f, collapseDistance.toFloat())
            // With expandedFraction 0.5, offsetT is 4dp and dy is -4dp. The cover and line are
            // lifted by 4dp while the text is pushed down by 4dp.
            val dy = -(collapseDistance * 1f - offsetT)
            wrapperBookCover.translationY = dy
            viewLine.translationY = dy
            viewText.translationY = offsetT

            // Cover and line fade in over the last 70% of the expansion
            val alphaT = MathUtils.clamp((expandedFraction - 0.3f) / 0.7f, 0f, 1f)
            // At an expandedFraction of 0.3 or below, alpha is 0. At 0.65 it is (0.65 - 0.3) / 0.7
            // = 0.5.
            wrapperBookCover.alpha = alphaT
            viewLine.alpha = alphaT
        })
    }
}
