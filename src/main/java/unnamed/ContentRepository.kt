package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import project.entity.book.Book

/** The catalog of books kept on the device; the content service's books are saved here. */
class ContentRepository(context: Context) : ContentManager {

    private val prefs = context.applicationContext.getSharedPreferences("content", Context.MODE_PRIVATE)

    private val catalog = BehaviorSubject.createDefault(read())

    private fun read(): Map<String, Book> = try {
        prefs.getString(KEY_BOOKS, null)?.let { gson.fromJson<List<Book>>(it, bookList) }.orEmpty().associateBy { it.id }
    } catch (unreadable: JsonParseException) {
        emptyMap()
    }

    /** Keeps the books the content service sent, replacing older copies. */
    @Synchronized
    fun save(books: List<Book>) {
        val next = catalog.value.orEmpty() + books.associateBy { it.id }
        prefs.edit().putString(KEY_BOOKS, gson.toJson(next.values.toList())).apply()
        catalog.onNext(next)
    }

    override fun books(ids: List<String>): Observable<List<Book>> =
        catalog.map { known -> ids.mapNotNull { known[it] } }.distinctUntilChanged()

    override fun observeBook(id: String): Observable<Book> =
        catalog.flatMap { known -> known[id]?.let { Observable.just(it) } ?: Observable.empty() }.distinctUntilChanged()

    private companion object {
        const val KEY_BOOKS = "books"
        val gson = Gson()
        val bookList = object : TypeToken<List<Book>>() {}.type
    }
}
