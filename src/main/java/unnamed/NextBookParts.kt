package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import project.entity.book.Book
import project.entity.book.State

/** The books the next-book screen shows, as the newest version's view models take them. */
interface AudioStore {
    /** The book the user finished last (null while none is finished). */
    fun observeProgressState(): Flow<Book?>

    /** The ids of the catalog's summaries not begun, the user's recommendations first. */
    fun observeRecommendationList(): Flow<List<String>>

    /** The catalog's books of [ids], in their order. */
    fun mapBookFlow(ids: Flow<List<String>>): Flow<List<Book>>
}

/** [AudioStore] over the library, the catalog and the user's recommendations. */
class DefaultAudioStore(
    private val libraryManager: LibraryManager,
    private val contentManager: ContentManager,
    private val userManager: UserManager,
) : AudioStore {

    override fun observeProgressState(): Flow<Book?> = (libraryManager as LibraryManagerImpl).observeLibrary()
        .map { items -> items.filter { it.progress.state == State.FINISHED }.sortedByDescending { it.progress.updated }.map { it.book } }
        .asFlow().map { it.firstOrNull() }

    override fun observeRecommendationList(): Flow<List<String>> = Observable.combineLatest(
        (userManager as UserManagerImpl).observeUser(),
        contentManager.summaryStore.value.observe(),
        (libraryManager as LibraryManagerImpl).observeLibrary(),
    ) { profile, books, library ->
        val begun = library.filter { it.progress.state != State.NON && !it.progress.hidden }.map { it.book.id }.toSet()
        books.filter { it.id !in begun }.sortedByDescending { it.id in profile.recommendedBooksIds }.map { it.id }
    }.asFlow()

    override fun mapBookFlow(ids: Flow<List<String>>): Flow<List<Book>> =
        ids.combine(contentManager.summaryStore.value.observe().asFlow()) { list, books ->
            val byId = books.associateBy { it.id }
            list.mapNotNull(byId::get)
        }

    /** The catalog's books of [ids], in their order: the recap's books, whose covers its intro shows. */
    fun observeTags(ids: List<String>): Flow<List<Book>> = mapBookFlow(flowOf(ids))
}

/** The rows of the recommended books: title and author; a tap runs [onClick]. */
class BookListAdapter(private val onClick: (Book) -> Unit) : ListAdapter<Book, RecyclerView.ViewHolder>(BookDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_book, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.tv_item_home_book_title).text = book.title()
        holder.itemView.findViewById<TextView>(R.id.tv_item_home_book_author).text = book.author()
        holder.itemView.setOnClickListener { onClick(book) }
    }

    private object BookDiff : DiffUtil.ItemCallback<Book>() {
        override fun areItemsTheSame(old: Book, new: Book) = old.id == new.id
        override fun areContentsTheSame(old: Book, new: Book) = old == new
    }
}

/** The next-book screen leaves. */
object NextBookClosed : Provider2

/** The next-book screen closed (kind 0) on [book], the book finished last. */
class NextBookEvent(context: AnalyticsContext, private val book: Book, @JvmField val kind: Int) : Action(context) {
    override fun getEventName(): String = context.value + "_close"

    override fun properties(): Map<String, Any> = super.properties() + ("book_id" to book.id)
}

/** After a finished book: the book and what to read next. */
fun nextBookScreen() = FragmentScreen("next_book") { NextBookScreen() }
