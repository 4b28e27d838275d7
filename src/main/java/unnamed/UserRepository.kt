package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import project.entity.user.User

/**
 * The signed-in user's profile as the backend last sent it, kept across launches; a user the
 * backend has not sent yet is a new, empty profile. The subscription in the profile is handed to
 * the subscription repository, which access is derived from.
 */
class UserRepository(context: Context, private val subscriptionRepository: SubscriptionRepository) {

    private val prefs = context.applicationContext.getSharedPreferences("user", Context.MODE_PRIVATE)

    private val user = BehaviorSubject.createDefault(read())

    private fun read(): User = try {
        prefs.getString(KEY_USER, null)?.let { gson.fromJson(it, User::class.java) } ?: User()
    } catch (unreadable: JsonParseException) {
        User()
    }

    fun currentUser(): User = user.value ?: User()

    fun observeUser(): Observable<User> = user.distinctUntilChanged()

    /** Keeps the profile the backend sent. */
    fun update(received: User) {
        prefs.edit().putString(KEY_USER, gson.toJson(received)).apply()
        user.onNext(received)
        subscriptionRepository.update(received.subscriptionStatus)
    }

    private companion object {
        const val KEY_USER = "user"
        val gson = Gson()
    }
}
