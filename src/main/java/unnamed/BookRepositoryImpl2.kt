/*
 * Serves books and their text components. The observe methods give BookSource a per-locale BookDao
 * query and map each emission through textComponentMapper. getHighlight and getPageText build a
 * request in the current locale, call BookApi, store the resulting TextEntity through BookDao
 * under that locale, and return it mapped and cast. Any failure except cancellation gives null
 * instead of an exception. refreshBook hands the work to BookSource in a coroutine on the app
 * scope.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class BookRepositoryImpl2(
    private val api: BookApi,
    private val dao: BookDao,
    private val source: BookSource,
    private val scope: AppScopeProvider,
) : BookRepository {

    /**
     * BookSource supplies the locale to the lambda, so the DAO query always runs for the locale it
     * passes in.
     */
    override fun observeBooks(): Flow<List<TextComponent>> {
        return source.observe { locale -> dao.observeBooks(locale) }
            .mapWith(textComponentMapper)
            .distinctUpdates()
    }

    override fun observeBook(id: String): Flow<TextComponent?> {
        return source.observe { locale -> dao.observeBook(id, locale) }
            .mapWith(textComponentMapper)
            .distinctUpdates()
    }

    override fun observeBooksByIds(ids: List<String>): Flow<List<TextComponent>?> {
        return source.observe { locale -> dao.observeBooksByIds(ids, locale) }
            .mapWith(textComponentMapper)
            .distinctUpdates()
    }

    /**
     * Returns at once, and the result or failure of source.refresh is not reported to this caller.
     */
    override fun refreshBook(id: String) {
        scope.coroutineScope.launch {
            source.refresh(id)
        }
    }

    override suspend fun getHighlight(
        bookId: String,
        version: Int,
        updatedAt: Long,
        speaker: String?,
    ): HighlightComponent? {
        // Read once, so the request tag and the DAO save use the same locale even if the current
        // one changes mid-call.
        val resolvedLocale =
            source.localeProvider.current()
        val result = try {
            // lastSync is updatedAt divided by 1000 and truncated to Int, e.g. 5_250 becomes 5.
            val response = api.getHighlight(
                BookRequest(
                    version = version,
                    lastSync = (updatedAt / 1000).toInt(),
                    id = bookId,
                    locale = resolvedLocale.toLanguageTag(),
                    narrator = speaker
                )
            )
            // Segments that cannot be converted are skipped
            val entity = response?.let {
                TextEntity(
                    it.id, it.bookId, it.content, it.updatedAt, it.version,
                    it.position, it.length, it.narrator, it.page, it.locale,
                    it.segments?.mapNotNull { segment ->
                        try {
                            TextSegmentEntity(segment.text, segment.start, segment.end)
                        } catch (e: Exception) {
                            null
                        }
                    }
                )
            }
            // The entity is saved before mapping, so it stays stored even when the cast below
            // yields null.
            entity?.let { dao.save(it, resolvedLocale) }
            Result.success(entity?.let { textComponentMapper.map(it) } as? HighlightComponent)
        } catch (e: Throwable) {
            // ensureActive throws CancellationException if this coroutine was cancelled, so
            // cancellation is not turned into a null result. Any other throwable, including one
            // from dao.save, becomes a failure.
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // A failure and a missing highlight both come back as null.
        return result.getOrNull()
    }

    /**
     * Follows getHighlight step for step, but sends paging fields and no timestamp, and casts to
     * PageTextComponent.
     */
    override suspend fun getPageText(
        bookId: String,
        narrator: String?,
        version: Int,
        offset: Int,
        limit: Int,
        page: Int
    ): PageTextComponent? {
        val resolvedLocale =
            source.localeProvider.current()
        val result = try {
            val response = api.getPageText(
                PagesRequest(
                    id = bookId,
                    locale = resolvedLocale.toLanguageTag(),
                    version = version,
                    limit = limit,
                    page = page,
                    offset = offset,
                    narrator = narrator
                )
            )
            // Segments that cannot be converted are skipped
            val entity = response?.let {
                TextEntity(
                    it.id, it.bookId, it.content, it.updatedAt, it.version,
                    it.position, it.length, it.narrator, it.page, it.locale,
                    it.segments?.mapNotNull { segment ->
                        try {
                            TextSegmentEntity(segment.text, segment.start, segment.end)
                        } catch (e: Exception) {
                            null
                        }
                    }
                )
            }
            entity?.let { dao.save(it, resolvedLocale) }
            Result.success(entity?.let { textComponentMapper.map(it) } as? PageTextComponent)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        return result.getOrNull()
    }

}
