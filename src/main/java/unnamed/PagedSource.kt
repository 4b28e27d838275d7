/*
 * Serves paged data in one of three ways chosen by mode. Mode 0 forwards loads to a host's
 * delegate and maps each item. Mode 1 fetches numbered pages from zero through a fetcher, and
 * other modes call a suspend function for pages numbered from one. Every branch casts the loader
 * field back to the type that its constructor received, so mode and loader must match. custName
 * picks the key to reload from after invalidation, with the same mode split as load.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class PagedSource : PagingSourceBase<Int, Any> {
    @JvmField
    val mode: Byte

    @JvmField
    val loader: Any

    /**
     * This is the host-backed source with mode 0, and invalidating the host also invalidates this
     * source through the registered listener.
     */
    constructor(host: PagingHost) : super() {
        mode = 0
        loader = host
        host.addInvalidationListener { invalidate() }
    }

    constructor(loader: PageLoader, mode: Byte) : super() {
        this.mode = mode
        this.loader = loader
    }

    override fun custName(state: PageState<Int, Any>): Int? {
        when (mode.toInt()) {
            0 -> {
                // Position-based key: start half an initial load before the anchor
                val anchor = state.anchorPosition ?: return null
                // For example, anchor 40 with initialLoadSize 30 gives 25, and anchor 10 gives 0
                // because of the clamp.
                return maxOf(0, anchor - state.config.initialLoadSize / 2)
            }

            else -> {
                // Page-number key: derived from the neighbours of the closest page
                val page = state.anchorPosition?.let { state.closestPageToPosition(it) }
                // A closest page with prevKey 3 yields key 4; without a prevKey its nextKey minus
                // one is used, so 5 gives 4.
                page?.prevKey?.let { return it + 1 }
                if (page == null) return null
                val nextKey = page.nextKey ?: return null
                return nextKey - 1
            }
        }
    }

    override suspend fun load(params: PageLoadParams<Int>): LoadResultBase<Int, Any> {
        when (mode.toInt()) {
            0 -> {
                val result = (loader as PagingHost).delegate.load(params)
                return when (result) {
                    is PageResult -> PageResult(
                        ListUtils.mapItems(result.data, ItemMappers.pageItem),
                        result.prevKey,
                        result.nextKey,
                        result.itemsBefore,
                        result.itemsAfter,
                    )

                    is LoadError -> LoadError(result.throwable)

                    is LoadNoop -> LoadNoop()
                }
            }

            1 -> {
                try {
                    val page = params.key ?: 0
                    val response = (loader as PageFetcher).invoke(page, params.loadSize)
                    val info = response.info
                    val data = response.records.map { (first, second, third, fourth) ->
                        Pair(RecordItem(first, second, third, fourth), info.index)
                    }
                    // Page 0 has no previous key, and each record is paired with the page info's
                    // index.
                    val prevKey = if (page == 0) null else page - 1
                    // A next page is offered only when this page returned records and info does
                    // not mark it as the last page.
                    val nextKey = if (response.records.isNotEmpty() && !info.isLast) page + 1 else null
                    return PageResult(data, prevKey, nextKey, Int.MIN_VALUE, Int.MIN_VALUE)
                } catch (e: Exception) {
                    return LoadError(e)
                }
            }

            else -> {
                val result: Result<LoadResultBase<Int, Any>> = try {
                    // Pages start at 1 here, and an empty list ends paging: page 3 with items
                    // gives keys 2 and 4, while an empty page 3 gives keys 2 and null.
                    val page = params.key ?: 1
                    val items = (loader as suspend (Int) -> List<*>).invoke(page)
                    val entries = ListUtils.mapItems(items, EntryMappers.listEntry)
                    val data = entries.map { Pair(it, page) }
                    val prevKey = if (page == 1) null else page - 1
                    val nextKey = if (items.isNotEmpty()) page + 1 else null
                    Result.success(PageResult(data, prevKey, nextKey, Int.MIN_VALUE, Int.MIN_VALUE))
                } catch (e: Throwable) {
                    // Cancellation is rethrown instead of being reported as a load error
                    coroutineContext.ensureActive()
                    Result.failure(e)
                }
                return result.getOrElse { LoadError(it) }
            }
        }
    }
}
