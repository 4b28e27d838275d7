package feature.home

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R
import project.entity.book.Book

/** Fills this list with one row (item_home_book) per item: its title and subtitle; a tap runs [onClick]. */
fun <T> LinearLayout.showRows(items: List<T>, title: (T) -> String, subtitle: (T) -> String, onClick: (T) -> Unit = {}) {
    removeAllViews()
    val inflater = LayoutInflater.from(context)
    for (item in items) {
        val row = inflater.inflate(R.layout.item_home_book, this, false)
        row.findViewById<TextView>(R.id.tv_item_home_book_title).text = title(item)
        row.findViewById<TextView>(R.id.tv_item_home_book_author).text = subtitle(item)
        row.setOnClickListener { onClick(item) }
        addView(row)
    }
}

/** One row a book: its title and author. */
fun LinearLayout.showBooks(books: List<Book>, onClick: (Book) -> Unit) = showRows(books, { it.title() }, { it.author() }, onClick)
