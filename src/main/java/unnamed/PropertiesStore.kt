package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.miretra.books.entity.system.SummaryProp
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The summary reader's stored properties (its reading settings: text size rate and theme), kept on
 * the device; they are read on [workScheduler], off the main thread.
 */
class PropertiesStore(val workScheduler: Scheduler) : KoinComponent {

    private val prefs by lazy { get<Context>().getSharedPreferences("summary_properties", Context.MODE_PRIVATE) }

    /** The reading settings kept, or the defaults before any is saved. */
    fun readingSettings(): SummaryProp = try {
        prefs.getString(KEY_READING, null)?.let { gson.fromJson(it, SummaryProp::class.java) } ?: SummaryProp()
    } catch (unreadable: JsonParseException) {
        SummaryProp()
    }

    private companion object {
        const val KEY_READING = "reading_settings"
        val gson = Gson()
    }
}
