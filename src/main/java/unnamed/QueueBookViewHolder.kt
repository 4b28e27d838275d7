/*
 * Binds one row of the book queue list. Its views are looked up once from item_book_queue when the
 * holder is built. bindBook fills the cover, title, author and duration and sets the row click.
 * bindBookmarkState sets the bookmark selection and wires the bookmark and menu buttons. All
 * clicks go through ClickActionHandler with codes 7, 5 and 6.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.miretra.books.R
import project.widget.book_info_chip.BookInfoChip

class QueueBookViewHolder(
	val callbacks: QueueBookCallbacks,
	parent: ViewGroup
) :
	BaseViewHolder(parent.inflate(R.layout.item_book_queue, parent, false)) {
	val cover: ImageView = itemView.findViewById(R.id.iv_item_book_in_queue_cover)
	val bookmarkButton: View =
		itemView.findViewById(R.id.btn_item_book_in_queue_bookmark)
	val title: TextView = itemView.findViewById(R.id.tv_item_book_in_queue_title)
	val author: TextView = itemView.findViewById(R.id.tv_item_book_in_queue_author)
	val durationChip: BookInfoChip =
		itemView.findViewById(R.id.bic_screen_book_info_duration)
	val menuButton: View = itemView.findViewById(R.id.btn_item_book_in_queue_menu)

	fun bindBook(book: Value) {
		itemView.setOnClickListener(ClickActionHandler(callbacks, book, 7))
		with(book) {
			// The cover request is built for the cover's context with coverUrl, passed through
			// f96.b with the cover view and through e96.a, then built and handed to the loader.
			val imageLoader = q0d.a(cover.context)
			val imageRequest = w86(cover.context)
			imageRequest.c = coverUrl
			f96.b(imageRequest, cover)
			e96.a(imageRequest)
			imageLoader.a(imageRequest.a())
			this@QueueBookViewHolder.title.text = this.title
			this@QueueBookViewHolder.author.text = this.author
			// durationSeconds is formatted into the queue duration string resource.
			this@QueueBookViewHolder.durationChip.text =
				itemView.context.getString(R.string.book_reader_audio_queue_duration, durationSeconds)
		}
	}

	/**
	 * Selection is reset from isBookmarked on every call, so calling it again refreshes the state;
	 * the menu handler gets this holder rather than callbacks.
	 */
	fun bindBookmarkState(book: BookRecord) {
		bookmarkButton.isSelected = book.isBookmarked()
		bookmarkButton.setOnClickListener(ClickActionHandler(book, callbacks, 5))
		menuButton.setOnClickListener(ClickActionHandler(this, book, 6))
	}
}
