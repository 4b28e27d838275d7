/*
 * Binds one library row: a book cover paired with its reading progress is shown as cover, title,
 * author, progress bar and download button. Every click is routed back to the listener with the
 * whole pair. The download button's state comes from the listener's downloadStates map, keyed by
 * book id.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import coil.load

import com.miretra.books.R

import kotlin.Pair

import project.widget.book_download_button.BookDownloadButton

class LibraryItemViewHolder(
    private val listener: LibraryListener,
    parent: ViewGroup
) : BaseViewHolder(Inflaters.inflate(parent, R.layout.item_library_all, parent, false) as View) {

    private val coverImage by UiHelpers3.lazyNode<ImageView>(this, R.id.iv_book)
    private val titleText by UiHelpers3.lazyNode<TextView>(this, R.id.tv_title)
    private val authorText by UiHelpers3.lazyNode<TextView>(this, R.id.tv_author)
    private val progressBar by UiHelpers3.lazyNode<ProgressBar>(this, R.id.pb_progress)
    private val moreButton by UiHelpers3.lazyNode<View>(this, R.id.btn_more)
    private val downloadButton by UiHelpers3.lazyNode<BookDownloadButton>(this, R.id.download_indicator)

    fun bind(pair: Pair<ReadItemCover, ReadingProgress>, loadCover: Boolean) {
        val book = pair.first

        // Listeners are reassigned on every bind, so each click reports the pair currently bound
        // rather than one from before the holder was recycled.
        itemView.setOnClickListener {
            listener.onItemClick(pair)
        }

        moreButton.setOnClickListener {
            listener.onMoreClick(pair)
        }

        // When loadCover is false the ImageView is left untouched and keeps whatever image it
        // already showed.
        if (loadCover) {
            coverImage.load(book.coverUrl)
        }

        val progress = pair.second
        titleText.text = book.displayTitle()
        authorText.text = book.author
        progressBar.run {
            visibility = if (progress.status == PlaybackStatus.IN_PROGRESS) View.VISIBLE else View.GONE
            // Max and progress are both shifted up by one, so total 9 and current 4 show 5 of 10;
            // a FINISHED item is then filled to max.
            max = progress.total + 1
            this.progress = progress.current + 1

            if (progress.status == PlaybackStatus.FINISHED) {
                this.progress = progress.total + 1
            }
        }

        downloadButton.setDownloadClickAction {
            listener.onDownloadClick(pair)
        }
        downloadButton.setDownloadingClickAction {
            listener.onDownloadingClick(pair)
        }
        downloadButton.setDownloadedClickAction {
            listener.onDownloadedClick(pair)
        }
        // A book with no entry in downloadStates shows the idle state, which also clears a state
        // left on a recycled holder.
        downloadButton.setState(listener.downloadStates[book.id] ?: DownloadStateIdle)
    }
}
