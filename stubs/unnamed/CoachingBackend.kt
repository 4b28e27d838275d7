/*
 * Stand-in for the coaching service, where an order (the user's question, its topic and answers)
 * goes to a coach. The service can't be had here: the order is kept on the device, and the order
 * waiting for its answer is the one kept.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import project.entity.system.CoachingOrder

class CoachingManager(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("coaching", Context.MODE_PRIVATE)

    fun createOrder(order: CoachingOrder): Completable = Completable.fromAction {
        prefs.edit().putString(KEY, Gson().toJson(order)).commit()
    }

    fun coachingOrder(): Observable<CoachingOrder> = Observable.fromCallable { prefs.getString(KEY, "") }
        .filter { it.isNotEmpty() }
        .map { Gson().fromJson(it, CoachingOrder::class.java) }

    private companion object {
        const val KEY = "order"
    }
}
