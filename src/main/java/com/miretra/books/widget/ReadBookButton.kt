/*
 * Shows a clickable card in one of two states, chosen by setLibraryItem. With a library item, it
 * shows the item's cover or narrative image, a format icon, the percentage read, the title and the
 * time left. With null, it shows a placeholder icon and fixed empty-state strings. setLibraryItem
 * stores which state it drew in continueMode, and onClick reads that flag to pick the continue
 * listener or the random listener. The constructor inflates the layout before any bound view is
 * used, and each view field is fetched from the binding on first access.
 */
package com.miretra.books.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import com.miretra.books.R
import com.miretra.books.entity.book.Book
import com.miretra.books.entity.book.Format
import com.miretra.books.entity.book.LibraryItem
import com.miretra.books.entity.book.Narrative
import com.miretra.books.widget.databinding.LayoutReadBookBtnBinding
import unnamed.EagerBindingDelegate
import unnamed.LazyBindingDelegate
import unnamed.coverUrl
import unnamed.displayTitle
import unnamed.dpToPx
import unnamed.emptyBindingCallback
import unnamed.goneUnless
import unnamed.imageUrl

class ReadBookButton : MaterialCardView, View.OnClickListener {

    /**
     * onClick reads this backing store directly; the public property only forwards to it, so
     * setting null makes taps in continue mode do nothing.
     */
    private var continueListener: (() -> Unit)? = null
    var onContinueBookClickListener: (() -> Unit)?
        get() = continueListener
        set(value) {
            continueListener = value
        }

    private var randomListener: (() -> Unit)? = null
    var onRandomBookClickListener: (() -> Unit)?
        get() = randomListener
        set(value) {
            randomListener = value
        }

    /**
     * In the layout editor the binding is built at once from this view; at runtime it goes through
     * LazyBindingDelegate, with BindingFactory supplying the bind call.
     */
    private val binding: LayoutReadBookBtnBinding by if (isInEditMode) {
        EagerBindingDelegate(LayoutReadBookBtnBinding.bind(this))
    } else {
        LazyBindingDelegate(emptyBindingCallback(), BindingFactory())
    }

    private val explainerReadImage by lazy { binding.ivExplainerReadImage }
    private val bookReadImage by lazy { binding.ivBookReadImage }
    private val readBookFormat by lazy { binding.ivReadBookFormat }
    private val readBookIcon by lazy { binding.ivReadBookIcon }
    private val readBookProgress by lazy { binding.pbReadBook }
    private val readBookSubtitle by lazy { binding.tvReadBookSubtitle }
    private val readBookTitle by lazy { binding.tvReadBookTitle }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(
        context, attrs,
    ) {
        // This must run first, because the lazy view fields bind to children that exist only after
        // inflation.
        FrameLayout.inflate(context, R.layout.layout_read_book_btn, this)
        minimumHeight = 48.dpToPx
        setOnClickListener(this)
    }

    /**
     * It stays false until setLibraryItem gets a non-null item, so taps on a fresh card go to the
     * random listener.
     */
    private var continueMode = false

    override fun onClick(view: View?) {
        if (continueMode) {
            continueListener?.invoke()
        } else {
            randomListener?.invoke()
        }
    }

    fun setLibraryItem(item: LibraryItem?) {
        // continueMode takes the value of whichever branch runs: true for an item and false for
        // null.
        continueMode = if (item != null) {
            val progress = item.progress

            bookReadImage.goneUnless(item.content is Book)

            explainerReadImage.goneUnless(item.content is Narrative)

            readBookIcon.visibility = View.GONE
            readBookFormat.visibility = View.VISIBLE

            // progress
            readBookProgress.progress =
                (progress.progressCount().toFloat() / progress.maxProgress() * 100).toInt()
            readBookTitle.text = item.content.displayTitle()
            readBookFormat.setImageResource(
                if (progress.format == Format.AUDIO) R.drawable.ic_audio else R.drawable.ic_text,
            )

            // read time
            val book = item.content as? Book
            // For audio, a Book's timeToListen is used when present; narratives and books without
            // it fall back to timeToRead.
            val timeToRead = when (progress.format) {
                Format.AUDIO -> book?.timeToListen ?: item.content.timeToRead
                Format.TEXT -> item.content.timeToRead
            }.toFloat()
            // Time left is the unread share of timeToRead, truncated. With progressCount 30,
            // maxProgress 120 and timeToRead 40, it is 40 - 30/120*40 = 30. The progress bar above
            // gets 30/120*100 = 25 the same way.
            val timeLeft =
                (timeToRead - progress.progressCount().toFloat() / progress.maxProgress() * timeToRead).toInt()
            // timeLeft both selects the plural form and fills in the number.
            readBookSubtitle.text =
                resources.getQuantityString(R.plurals.home_continue_book_left_time, timeLeft, timeLeft)

            // book cover
            when (val content = item.content) {
                is Book -> bookReadImage.setImageURISize(content.coverUrl())
                is Narrative -> explainerReadImage.setImageURISize(content.imageUrl())
            }
            true
        } else {
            // The empty state hides both images and the format icon, shows the placeholder icon
            // and resets the bar to 0.
            bookReadImage.visibility = View.GONE

            readBookIcon.visibility = View.VISIBLE
            readBookFormat.visibility = View.GONE
            explainerReadImage.visibility = View.GONE

            readBookProgress.progress = 0
            readBookTitle.setText(R.string.home_continue_book_empty_title)
            readBookSubtitle.setText(R.string.home_continue_book_empty_subtitle)
            false
        }
    }

    /**
     * LazyBindingDelegate receives this as the function that binds the layout to a ViewGroup.
     */
    class BindingFactory : (ViewGroup) -> LayoutReadBookBtnBinding {
        override operator fun invoke(viewGroup: ViewGroup) =
            LayoutReadBookBtnBinding.bind(viewGroup)
    }
}
