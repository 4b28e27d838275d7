/*
 * A suspend function object that, chosen by caseIndex, turns an incoming value into a flow read
 * from a LibraryRepository and forwards all its emissions to the collector. Index 0 observes
 * books, index 1 combines settings with the library, and any other index searches by query.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class SuspendLambdaCase(
	/**
	 * The case index (determines the behavior inside this [SuspendLambdaCase]
	 * instance).
	 */
	private val caseIndex: Byte,

	/**
	 * The [LibraryRepository] the flows are taken from.
	 */
	private val source: LibraryRepository,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(
		collector: FlowCollector<Any?>,
		value: Any?,
	) {
		when (caseIndex.toInt()) {
			0 -> {
				// value must be a List<BookEntry>, and duplicate book ids are dropped before
				// observing.
				val items = value as List<BookEntry>
				val audioStore = source.audioStore
				val bookIds = items.map { it.bookId }.distinct()
				collector.emitAll(BooksFlow(audioStore.observeBooks(bookIds), items, 3))
			}
			1 -> {
				val items = value as List<*>
				// Reads the data of the store's DataStore delegate; repeated equal settings are
				// dropped and the upstream runs on Dispatchers.IO.
				val store = source.settings as LibrarySettingsStore
				val context = store.context
				val data = store.dataStoreDelegate.getValue(context, LibrarySettingsStore.delegatedProperties[0]).data
				val settings = SettingsFlow(data, store, 2).distinctUntilChanged().flowOn(Dispatchers.IO)
				collector.emitAll(LibraryFlow(settings, source, items, 8))
			}

			else -> {
				// A null query emits a single empty list; otherwise pages come from queryPager.
				val query = value as String?
				val results: Flow<Any?> =
					if (query == null) {
						flowOf(emptyList<Any?>())
					} else {
						source.queryPager.pages(QuerySourceFactory(source, query, 10))
					}
				collector.emitAll(results)
			}
		}
	}
}
