package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import project.entity.user.NotificationPreferences

/** Reads the user's notification preferences. */
interface NotificationPreferencesSource {
    /** The stored preferences, or the defaults while none are stored. */
    fun observe(): Single<NotificationPreferences>

    fun save(preferences: NotificationPreferences): Completable
}

/** Saves the user's notification preferences. */
interface NotificationPreferencesStore {
    fun save(preferences: NotificationPreferences): Completable
}

/** The notification preferences (which reminders the user wants), kept on the device. */
class NotificationPreferencesRepository(context: Context) : NotificationPreferencesSource, NotificationPreferencesStore {

    private val prefs = context.applicationContext.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE)

    override fun observe(): Single<NotificationPreferences> = Single.fromCallable {
        try {
            prefs.getString(KEY, null)?.let { gson.fromJson(it, NotificationPreferences::class.java) }
        } catch (unreadable: JsonParseException) {
            null
        } ?: NotificationPreferences()
    }

    override fun save(preferences: NotificationPreferences): Completable = Completable.fromAction {
        prefs.edit().putString(KEY, gson.toJson(preferences)).apply()
    }

    private companion object {
        const val KEY = "preferences"
        val gson = Gson()
    }
}
