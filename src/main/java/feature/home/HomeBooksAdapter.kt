/*
 * RecyclerView adapter over a replaceable list of books. Assigning a new list redraws every row.
 * Each bind writes the book's title and author into the item_home_book views, which each holder
 * looks up once, and sets the row's click to call onClick with that book.
 */
package feature.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import project.entity.book.Book

/** A list of books on a home tab: each row shows the book's title and author; a tap opens the book. */
class HomeBooksAdapter(private val onClick: (Book) -> Unit = {}) : RecyclerView.Adapter<HomeBooksAdapter.BookHolder>() {

    var books: List<Book> = emptyList()
        set(value) {
            field = value
            // No diff is computed, so any assignment, even of an equal list, rebinds every visible
            // row.
            notifyDataSetChanged()
        }

    class BookHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_item_home_book_title)
        val author: TextView = view.findViewById(R.id.tv_item_home_book_author)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BookHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_book, parent, false))

    override fun getItemCount() = books.size

    override fun onBindViewHolder(holder: BookHolder, position: Int) {
        val book = books[position]
        holder.title.text = book.title()
        holder.author.text = book.author()
        holder.itemView.setOnClickListener { onClick(book) }
    }
}
