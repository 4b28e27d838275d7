package unnamed

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import project.entity.old.user.SubscriptionType
import project.entity.user.SubscriptionStatus

/**
 * The user's subscription as the backend last reported it, kept across launches. Until the backend
 * reports one, the user has no subscription.
 */
class SubscriptionRepository(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("subscription", Context.MODE_PRIVATE)

    private val status = BehaviorSubject.createDefault(read())

    private fun read(): SubscriptionStatus {
        val stored = prefs.getString(KEY_STATUS, null) ?: return SubscriptionStatus()
        return try {
            json.decodeFromString(SubscriptionStatus.serializer(), stored)
        } catch (unreadable: SerializationException) {
            SubscriptionStatus()
        } catch (unreadable: IllegalArgumentException) {
            SubscriptionStatus()
        }
    }

    /** Keeps the status the backend reported for the signed-in user. */
    fun update(reported: SubscriptionStatus) {
        prefs.edit().putString(KEY_STATUS, json.encodeToString(SubscriptionStatus.serializer(), reported)).apply()
        status.onNext(reported)
    }

    fun currentStatus(): SubscriptionStatus = status.value ?: SubscriptionStatus()

    fun observeStatus(): Observable<SubscriptionStatus> = status.distinctUntilChanged()

    fun getStatus(): Observable<SubscriptionStatus> = observeStatus()

    fun subscriptionAccountType(): Observable<SubscriptionType> = observeStatus().map { it.subscriptionType }

    @Suppress("UNUSED_PARAMETER")
    suspend fun loadSubscriptions(refresh: Boolean): SubscriptionStatus = currentStatus()

    private companion object {
        const val KEY_STATUS = "status"
        val json = Json { ignoreUnknownKeys = true }
    }
}
