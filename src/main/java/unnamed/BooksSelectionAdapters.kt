package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import project.entity.book.Book

/** The journey's books step: the books of the catalog, each checked while it is chosen. */
class SmallBooksSelectSummaryAdapterItem(
    private val onClick: (Int) -> Unit,
    val isLast: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Book> = emptyList()
        private set
    private var selection: List<String> = emptyList()

    fun submit(books: List<Book>) {
        items = books
        notifyDataSetChanged()
    }

    fun select(ids: List<String>) {
        selection = ids
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = items[position]
        (holder.itemView as CheckedTextView).apply {
            text = book.title()
            isChecked = book.id in selection
            setOnClickListener { onClick(holder.bindingAdapterPosition) }
        }
    }
}

/** The button under the first books that shows the rest of the catalog; gone once pressed. */
class MoreBooksButtonAdapter(private val onClick: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var shown = false
    private var pressed = false

    fun submit(books: List<Book>) {
        shown = books.isNotEmpty() && !pressed
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (shown) 1 else 0

    /** Its own view type: the combined adapter shares types (`AdapterConfig(false)`), and the books' rows are type 0. */
    override fun getItemViewType(position: Int) = R.id.btn_journey_books_more

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        Button(parent.context).apply {
            id = R.id.btn_journey_books_more
            setText(R.string.journey_books_more)
        }
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            pressed = true
            onClick()
        }
    }
}

fun AdapterConfig(isolateViewTypes: Boolean): ConcatAdapter.Config =
    ConcatAdapter.Config.Builder().setIsolateViewTypes(isolateViewTypes).build()

/** Each row of the combined list takes one span. */
class CompositeSpanSizeLookup(private val adapter: ConcatAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = 1
}

/** The books chosen on the journey: their ids and titles. */
class BooksSelectedEvent(context: AnalyticsContext, val books: Map<String, String>) : Action(context) {
    override fun getEventName() = "journey_books_selected"

    override fun properties(): Map<String, Any> = super.properties() + ("books" to books.values.toList())
}
