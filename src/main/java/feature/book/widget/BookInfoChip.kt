/*
 * A horizontal, vertically centered chip that inflates its own layout and shows an icon and a
 * text. Both are read from the bookInfoChip styled attributes at construction. Any later change to
 * text is pushed straight into the inner TextView.
 */
package feature.book.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R
import unnamed.BookInfoChipViewLookup
import unnamed.LazyValue
import unnamed.LazyValues
import unnamed.Styleables
import unnamed.TypedArrays

class BookInfoChip @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val iv: LazyValue<ImageView> = LazyValues.create(BookInfoChipViewLookup(this, 0))
    private val tv: LazyValue<TextView> = LazyValues.create(BookInfoChipViewLookup(this, 1))
    private val ivView: ImageView
        get() = iv.value
    private val tvView: TextView
        get() = tv.value

    var text: CharSequence? = null
        set(value) {
            field = value
            tvView.text = value
        }

    init {
        // The layout must be inflated first, because the lazy view lookups and the text setter
        // below reach child views that exist only once the layout is attached.
        View.inflate(context, R.layout.layout_book_info_chip, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        context.obtainStyledAttributes(attrs, Styleables.bookInfoChip, 0, 0).run {
            ivView.setImageDrawable(TypedArrays.drawableAt(1, context, this))
            // Assigning through the property runs its setter, so the TextView is filled too.
            // getText returns null when the attribute is absent, and recycle must stay after the
            // last read.
            text = getText(0)
            recycle()
        }
    }
}
