/*
 * Reads from a local provider's query flow and from a remote source, and passes scheduling on to
 * the local provider; both flow reads cast the local provider to LocalDataProvider, so any other
 * provider type makes them throw.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class AccessRepository(
    private val remote: DataSource,
    private val local: DataProvider
) : DataRepository {

    suspend fun loadCached(): Any? {
        val store = local as LocalDataProvider
        val flow = store.query(store.source).flow()
        // Returns null if the flow ends without emitting anything.
        return coroutineScope { flow.firstOrNull() }
    }

    suspend fun loadFresh(): Rebill? {
        val remoteState = remote.getState()

        // A null remote state gives null; otherwise its four fields are copied into a new Rebill.
        return remoteState?.run {
            Rebill(this.id, this.subId, this.createdAt, this.expire)
        }
    }

    suspend fun loadLatest(): Any? {
        val store = local as LocalDataProvider
        val flow = store.query(store.source).flow()
        // Unlike loadCached, first() throws NoSuchElementException if the flow ends without
        // emitting.
        return coroutineScope { flow.first() }
    }

    suspend fun scheduleAfter(millis: Long) {
        local.schedule(millis)
    }
}
