/*
 * Fetches categories and entries from api, converts each item into a CategoryItem, stores the
 * results through sink and reports the outcome as a Result. The two flow methods read stored data
 * back by observing a CategoryQuery through scope. When one item fails to convert, only that item
 * is dropped, not the whole batch. Every fetch catches any Throwable and calls
 * CoroutineGuards.ensureActive before returning it as a failure.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.coroutineContext

class EntryDiscoverer(
    val api: CategoryDataSource,
    val sink: CategoryStore,
    val scope: BookSource,
) : CategoryRepository {
    override fun discoverFlow(key: String): Flow {
        val query = CategoryQuery(this, key, 1)
        return Flows.distinct(FlowOps.mapEach(scope.observe(query), ListMappers.toCategories))
    }

    override fun lookupFlow(key: String): Flow {
        val query = CategoryQuery(this, key, 0)
        return Flows.distinct(FlowOps.mapValue(scope.observe(query), ItemMappers.toCategory))
    }

    /** Fetches the entries for [key] in [locale] and stores the ones that convert. */
    override suspend fun fetchEntries(
        key: String,
        locale: Locale,
    ): Result<Unit> = try {
        val response = api.fetchChildren(key, locale)
        // Items whose conversion throws are skipped. An empty list, whether from an empty response
        // or from every item failing, is still passed to saveEntries.
        val items = response.mapNotNull { item ->
            try {
                CategoryItem(item.id, item.names, item.iconUrl, item.subtitle)
            } catch (e: Exception) {
                null
            }
        }
        sink.saveEntries(key, locale, items)
        Result.success(Unit)
    } catch (e: Throwable) {
        // Runs before the failure is returned, so that coroutine cancellation is kept apart from
        // ordinary errors.
        CoroutineGuards.ensureActive(coroutineContext)
        Result.failure(e)
    }

    /** Fetches the "discover" categories in [locale] and stores the ones that convert. */
    override suspend fun discover(locale: Locale): Result<Unit> = try {
        val response = api.fetchCategories("discover", locale)
        val categories = response.mapNotNull { item ->
            try {
                CategoryItem(item.id, item.names, item.iconUrl, item.subtitle)
            } catch (e: Exception) {
                null
            }
        }
        sink.saveDiscover(locale, categories)
        Result.success(Unit)
    } catch (e: Throwable) {
        CoroutineGuards.ensureActive(coroutineContext)
        Result.failure(e)
    }

    /** Fetches a single entry and writes it to the database in a transaction. */
    override suspend fun resolveEntry(
        id: String,
        locale: Locale,
    ): Result<Unit> = try {
        val item = api.fetchEntry(id, locale)
        // If sink is some other CategoryStore, this cast throws, and the catch below returns that
        // exception as a failure.
        val dao = (sink as LocalCategoryStore).dao
        val row = CategoryEntity(item.id, item.names, item.iconUrl, item.subtitle)
        // Unlike the batch methods, this single entry is not filtered: any exception while
        // building or writing the row fails the whole call. It is written straight through the
        // DAO's database instead of through sink.
        DbCalls.perform(dao.db, DaoOperation(14, null, dao, row), false, true)
        Result.success(Unit)
    } catch (e: Throwable) {
        CoroutineGuards.ensureActive(coroutineContext)
        Result.failure(e)
    }

    /** Reloads the discover categories for the current locale. */
    override suspend fun refresh() {
        // The Result from discover is discarded, so refresh returns normally whether or not the
        // fetch succeeded.
        discover((scope as DefaultBookSource).localeProvider.currentLocale())
    }
}
