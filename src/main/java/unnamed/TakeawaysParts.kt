package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import feature.takeaways.add.TakeawayAddViewModel
import feature.takeaways.edit.TakeawayEditViewModel
import project.entity.book.Book
import project.entity.book.LibraryItem

/** The takeaways the user wrote for a book's key points, by book and key point, kept on the device. */
class TakeawaysStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("takeaways", Context.MODE_PRIVATE)

    fun takeaways(bookId: String): Map<Int, String> =
        prefs.getString(bookId, null)?.let { Gson().fromJson<Map<Int, String>>(it, type) }.orEmpty()

    /** Keeps [text] as the takeaway of key point [index]; a blank text removes it. */
    fun save(bookId: String, index: Int, text: String) {
        val next = takeaways(bookId).toMutableMap().apply { if (text.isBlank()) remove(index) else put(index, text.trim()) }
        prefs.edit().putString(bookId, Gson().toJson(next)).apply()
    }

    private companion object {
        val type = object : TypeToken<Map<Int, String>>() {}.type
    }
}

/** The route that saves the takeaway written for key point [index] of [bookId]. */
data class TakeawaySave(val bookId: String, val index: Int, val isNew: Boolean)

/** The takeaway screen left without saving: kind 7 from adding, 8 from editing. */
class TakeawayDiscardEvent(context: AnalyticsContext, @JvmField val kind: Int) : Action(context) {
    override fun getEventName(): String = if (kind == 7) "takeaway_add_view" else "takeaway_edit_view"
}

/** The key points shown (kind 9). */
class ContentEvent(context: AnalyticsContext, @JvmField val kind: Int) : Action(context) {
    override fun getEventName(): String = context.value + "_view"
}

/** The add screen's callbacks: 0 the book, its title shown; 1 its entry in the library. */
class TakeawayAddCallbacks(private val model: TakeawayAddViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> model.titleState.update((value as Book).title())
            1 -> if (model.titleState.value.isNullOrEmpty()) model.titleState.update((value as LibraryItem).book.title())
        }
        return null
    }
}

/** The edit screen's callbacks: 0 the book, its title shown; 1 its entry in the library. */
class TakeawayEditCallbacks(private val model: TakeawayEditViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> model.titleState.update((value as Book).title())
            1 -> if (model.titleState.value.isNullOrEmpty()) model.titleState.update((value as LibraryItem).book.title())
        }
        return null
    }
}
