/*
 * Keeps book details, reading statuses, progress and recommendations in local stores in step with
 * the remote APIs, and exposes them as flows tied to the current locale. Two init blocks collect
 * locale and session changes in the application scope and refresh progress and recommendations on
 * each change. Observers read from the local stores. The suspend loaders return the stored copy at
 * once and refresh it in the background, or fetch first when nothing is stored. Status writes and
 * remote status saves for the same book run inside syncLock.withLock(bookId), and progress
 * refreshes compare syncLock.version before and after their network call.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock

/**
 * Репозиторий книг: локальные хранилища, удалённый API и текущая локаль.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BookRepository(
    val bookService: BookDataSource,
    val booksApi: BooksApi,
    val settings: RatingLoader,
    val recommendationsApi: RecommendationsApi,
    val localStore: BookDetailsStore,
    val statusStore: BookStatusStore,
    val recommendationsStore: RecommendationsStore,
    sessionSource: SessionSource,
    val tracker: BookProgressWorkScheduler,
    val localeSource: LocaleSource,
    remoteConfig: RemoteConfig,
    val scope: AppScopeProvider
) : BookRepositoryContract {
    /**
     * Shared by refreshBook, refreshBookBySlug and refreshBooks, which keep their keys apart with
     * the prefixes "book:", "book-slug:" and "books:".
     */
    val bookRequests = RequestDeduplicator(scope.coroutineScope)
    val progressRequests = RequestDeduplicator(scope.coroutineScope)
    /**
     * Locked per book id by updateStatus and fetchRemoteBookStatus; its version counter is read by
     * refreshBooksProgress to detect local changes made during a request.
     */
    val syncLock = VersionedLock()
    val statusRequests = RequestDeduplicator(scope.coroutineScope)
    val recommendationRequests = RequestDeduplicator(scope.coroutineScope)

    /**
     * combine emits only after both the locale flow and the sign-in flow have produced a value,
     * then on every later change of either. conflate lets a slow refreshBooksProgress skip stale
     * intermediate locales and handle only the latest one.
     */
    init {
        val localeChanges = localeSource.locales.distinctUntilChanged()
        val sessionChanges = sessionSource.state.map { it.isSignedIn }.distinctUntilChanged()
        combine(localeChanges, sessionChanges) { locale, _ -> locale }
            .conflate()
            .onEach(::refreshBooksProgress)
            .launchIn(scope.coroutineScope)
    }

    /**
     * Each config is read from remoteConfig on first access only, for example when the second init
     * block first runs refreshRecommendations.
     */
    val booksConfig by lazy { remoteConfig.booksConfig() }
    val recommendationsConfig by lazy { remoteConfig.recommendationsConfig() }
    val recommendationGroupsConfig by lazy { remoteConfig.recommendationGroupsConfig() }

    /**
     * Started eagerly with null as the value until the session source emits its first user id.
     * Initializers run in declaration order, so this must stay above the init block that combines
     * it.
     */
    val sessionState: StateFlow<String?> = sessionSource.state
        .map { it.userId }
        .stateIn(scope.coroutineScope, SharingStarted.Eagerly, null)

    /**
     * Re-fetches recommendations whenever the signed-in user id or the locale changes, one refresh
     * at a time through conflate.
     */
    init {
        combine(sessionState, localeSource.locales) { _, locale -> locale }
            .conflate()
            .onEach(::refreshRecommendations)
            .launchIn(scope.coroutineScope)
    }

    /**
     * A stored status in any state other than NON is returned as is. Otherwise a default is built,
     * and building it calls getChapterCount, which may load the book over the network. A stored
     * NON status keeps its other fields but gets TO_READ and the fresh chapter count. Nothing is
     * saved here; updateStatus persists the result.
     */
    override suspend fun getBookStatus(bookId: String, locale: Locale): BookStatus {
        val current = statusStore.getStatus(bookId, locale)
        if (current != null && current.state != ReadingState.NON) {
            return current
        }
        val now = Clock.System.now()
        val format = BookFormat.TEXT
        val state = ReadingState.TO_READ
        val chapterCount = getChapterCount(bookId, locale)
        val created = BookStatus(bookId, format, state, chapterCount, 0, false, false, 0, now, now)
        if (current != null) {
            return current.copy(state = state, chapterCount = chapterCount)
        }
        return created
    }

    /**
     * flatMapLatest cancels the progress observation for the previous book list as soon as a new
     * list arrives.
     */
    override fun observeBooksWithProgress(books: Flow<List<Book>>): Flow<List<BookProgress>> {
        val bookIdOf: (Book) -> String = { it.id }
        return books
            .flatMapLatest { list -> observeProgressOf(list.map(bookIdOf)) }
            .distinctUntilChanged()
    }

    /**
     * Any failure becomes null, while ensureActive rethrows if this coroutine was cancelled, so
     * cancellation is not swallowed. A successful result is saved under the same per-book lock
     * that updateStatus uses.
     */
    override suspend fun fetchRemoteBookStatus(bookId: String, locale: Locale): RemoteBookStatus? {
        val remote = try {
            booksApi.getBookStatus(bookId)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            null
        }
        if (remote == null) {
            return null
        }
        syncLock.withLock(bookId) {
            statusStore.saveRemoteStatus(remote, locale)
        }
        return remote
    }

    override fun markAsReading(bookId: String) {
        updateStatus(bookId) { it.copy(state = ReadingState.READING) }
    }

    override fun markAsToRead(bookId: String) {
        updateStatus(bookId) { it.copy(state = ReadingState.TO_READ) }
    }

    /**
     * Fire-and-forget: launched in the application scope, so it outlives the caller. The lock
     * makes the read, update and save one step per book, so two quick updates to one book apply
     * one after the other instead of overwriting each other.
     */
    override fun updateStatus(bookId: String, update: (BookStatus) -> BookStatus) {
        scope.coroutineScope.launch {
            syncLock.withLock(bookId) {
                val status = getBookStatus(bookId, localeSource.currentLocale())
                statusStore.saveStatus(update(status))
            }
        }
    }

    /**
     * The refresh in onStart runs each time the stored-book flow for a locale is started, before
     * its rows are collected. filterNotNull holds back output until the book row exists locally.
     */
    override fun observeBook(bookId: String): Flow<Book> {
        val refresh: suspend (Locale) -> Unit = { locale -> refreshBook(bookId, locale) }
        val stored: (Locale) -> Flow<BookDetailsRecord?> = { locale -> localStore.observeBook(bookId, locale) }
        val books = localeSource.observeWithLocale { locale -> stored(locale).onStart { refresh(locale) } }
        return mapWith(books.filterNotNull(), BookMapper).distinctUntilChanged()
    }

    /**
     * A null id maps straight to a single null, and a new id cancels observation of the previous
     * book.
     */
    override fun observeLastInProgressBook(): Flow<Book?> {
        val lastBookIds = localeSource.observeWithLocale(statusStore::observeLastInProgressBookId)
        return lastBookIds
            .flatMapLatest { bookId -> if (bookId == null) flowOf(null) else observeBook(bookId) }
            .distinctUntilChanged()
    }

    /**
     * On an error, catch emits one null and the flow then completes, so collectors stop getting
     * status updates.
     */
    override fun observeBookStatus(bookId: String): Flow<BookStatus?> {
        val statuses = localeSource
            .observeWithLocale { locale -> statusStore.observeStatus(bookId, locale) }
            .distinctUntilChanged()
        return statuses.catch { emit(null) }
    }

    override fun observeBookPreviews(bookIds: List<String>) = observeBooksByIds(bookIds, BookPreviewMapper)

    override fun observeBooks(bookIds: List<String>) = observeBooksByIds(bookIds, BookMapper)

    /**
     * Output follows the order of bookIds, not the store's order; ids with no stored row are left
     * out.
     */
    override fun <R> observeBooksByIds(
        bookIds: List<String>,
        mapper: ModelMapper<BookDetailsRecord, R>
    ): Flow<List<R>> {
        val stored = localeSource.observeWithLocale { locale -> localStore.observeBooks(bookIds, locale) }
        return stored.map { books -> orderByIds(books, bookIds, mapper) }.distinctUntilChanged()
    }

    override fun observeBooksProgress(): Flow<List<BookProgress>> {
        val progress = observeAllProgress()
        return progress.catch { emit(emptyList()) }
    }

    /**
     * Keeps the order of observeAllProgress and filters it by a list lookup per entry; the order
     * of bookIds is not applied.
     */
    override fun observeProgressOf(bookIds: List<String>): Flow<List<BookProgress>> {
        val progress = observeAllProgress()
        val filtered = progress.map { all -> all.filter { it.bookId in bookIds } }
        return filtered.catch { emit(emptyList()) }
    }

    /**
     * Treats the first entry of the progress list as the current book; an empty list yields null.
     */
    override fun observeCurrentBook(): Flow<Book?> {
        val progress = observeBooksProgress()
        return progress
            .map { it.firstOrNull()?.bookId }
            .flatMapLatest { bookId -> if (bookId == null) flowOf(null) else observeBook(bookId) }
    }

    override fun observeAllBooks(): Flow<List<BookDetailsRecord>> {
        return localeSource.observeWithLocale { locale -> localStore.observeAllBooks(locale) }.distinctUntilChanged()
    }

    override fun observeAllProgress(): Flow<List<BookProgress>> {
        val progress = localeSource.observeWithLocale(statusStore::observeBooksProgress)
        return mapListFlow(progress, BookProgressMapper).distinctUntilChanged()
    }

    /**
     * onStart requests a recommendations refresh for the current locale before the stored list is
     * collected. Every emitted id list goes through getBooks, which may wait on the network when
     * books are not stored yet.
     */
    override fun observeRecommendedBooks(): Flow<List<Book>> {
        val recommendations = localeSource
            .observeWithLocale(recommendationsStore::observeRecommendations)
            .onStart { refreshRecommendations(localeSource.currentLocale()) }
        val books = recommendations.map { bookIds -> getBooks(bookIds) }
        return books.catch { emit(emptyList()) }.distinctUntilChanged()
    }

    /**
     * getOrThrow turns a failed refresh into an exception inside the deduplicated block. The key
     * uses only the language, so en-US and en-GB both give "book:42:en" for book 42.
     */
    suspend fun refreshBook(bookId: String, locale: Locale): Result<Unit> {
        val key = "book:$bookId:${locale.language}"
        return bookRequests.deduplicate(key) {
            refreshBookDetails(
                locale,
                { booksApi.getBookDetails(bookId, it) },
                { localStore.deleteBook(bookId, it) }
            ).getOrThrow()
        }
    }

    /**
     * A book the server reports as missing counts as success, because fetchAndStore handles
     * NoSuchElementException itself; any other failure is returned as Result.failure.
     */
    suspend fun refreshBookDetails(
        locale: Locale,
        fetch: suspend (Locale) -> RemoteBookDetails,
        onMissing: suspend (Locale) -> Any?
    ): Result<Unit> {
        return try {
            fetchAndStore(fetch, onMissing, locale)
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }

    suspend fun refreshBookBySlug(slug: String, locale: Locale): Result<Unit> {
        val key = "book-slug:$slug:${locale.language}"
        return bookRequests.deduplicate(key) {
            refreshBookDetails(
                locale,
                { booksApi.getBookDetailsBySlug(slug, it) },
                { localStore.deleteBookBySlug(slug, it) }
            ).getOrThrow()
        }
    }

    /**
     * Загружает книгу и сохраняет её локально; если книги нет на сервере, вызывает [onMissing].
     */
    suspend fun fetchAndStore(
        fetch: suspend (Locale) -> RemoteBookDetails,
        onMissing: suspend (Locale) -> Any?,
        locale: Locale
    ): RemoteBookDetails? {
        // The row is stored under the full language tag, for example "en-US", while the request
        // keys above use only the language.
        try {
            val remote = fetch(locale)
            val dao = (localStore as BookDetailsStoreImpl).dao
            val entity = BookDetailsEntity(
                remote.id,
                locale.toLanguageTag(),
                remote.slug,
                remote.title,
                remote.author,
                remote.summary,
                remote.description,
                remote.coverUrl,
                remote.thumbnailUrl,
                remote.categories,
                remote.tags,
                remote.chapterCount,
                remote.pageCount,
                remote.readingTime,
                remote.language,
                remote.audioUrl,
                remote.previewUrl
            )
            runInDatabase(dao.database, false, true) { dao.insertBook(entity) }
            return remote
        } catch (e: NoSuchElementException) {
            onMissing(locale)
            return null
        }
    }

    suspend fun refreshBooks(bookIds: List<String>, locale: Locale): Result<Unit> {
        val language = locale.language
        // The list goes in through its toString, so ids [a, b] in English give the key "books:[a,
        // b]:en"; the same ids in another order give a different key.
        val key = "books:" + bookIds + ":" + language
        return bookRequests.deduplicate(key) {
            localStore.saveBooks(booksApi.getBooksDetails(bookIds, locale), locale)
        }
    }

    suspend fun refreshBooksProgress(locale: Locale): Result<Unit> {
        return try {
            val maxAttempts = 3
            var attempt = 0
            // Повторяет загрузку, если во время запроса локальные данные успели измениться.
            while (attempt < maxAttempts) {
                // The version is read before and after the network call; only when it has not
                // changed are the progress rows for this locale replaced in one transaction. At
                // most three attempts are made.
                val version = syncLock.version.get()
                val books = booksApi.getBooksInProgress()
                if (syncLock.version.get() == version) {
                    val statuses = mapList(books, RemoteProgressMapper)
                    val localeTag = locale.toLanguageTag()
                    val dao = (statusStore as BookStatusStoreImpl).dao
                    val rows = mapListWithLocale(statuses, ProgressEntityMapper, localeTag)
                    runInTransaction(dao.database) { dao.replaceProgress(localeTag, rows) }
                    break
                }
                attempt++
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }

    /**
     * A failed fetch leaves the stored groups unchanged. On success every group for this locale is
     * replaced in one transaction, one row per groupId and its ids.
     */
    suspend fun refreshRecommendationGroups(locale: Locale, bookIds: ArrayList<String>) {
        val groups = try {
            recommendationsApi.fetchRecommendationGroups(recommendationGroupsConfig.listId, bookIds, locale)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            null
        }
        if (groups == null) {
            return
        }
        val localeTag = locale.toLanguageTag()
        val dao = (recommendationsStore as RecommendationsStoreImpl).dao
        val rows = ArrayList<RecommendationGroupEntity>(groups.size)
        for ((groupId, ids) in groups) {
            rows.add(RecommendationGroupEntity(localeTag, groupId, ids))
        }
        runInTransaction(dao.database) { dao.replaceGroups(localeTag, rows) }
    }

    /**
     * A failed fetch keeps the previously stored recommendations; a successful one is written as a
     * single row keyed by the locale tag.
     */
    suspend fun refreshRecommendations(locale: Locale) {
        val bookIds = try {
            recommendationsApi.fetchRecommendations(recommendationsConfig.listId, locale)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            null
        }
        if (bookIds == null) {
            return
        }
        val dao = (recommendationsStore as RecommendationsStoreImpl).dao
        val entity = RecommendationsEntity(locale.toLanguageTag(), bookIds)
        runInDatabase(dao.database, false, true) { dao.insertRecommendations(entity) }
    }

    fun markAsFinished(bookId: String) {
        updateStatus(bookId) { it.copy(state = ReadingState.FINISHED) }
    }

    suspend fun readStoredBook(
        locale: Locale,
        read: suspend (Locale) -> BookDetailsRecord?
    ): BookDetailsRecord? {
        val record = read(locale)
        return record
    }

    /**
     * Any failure, including a book that cannot be found after loading, gives 0 chapters.
     */
    suspend fun getChapterCount(bookId: String, locale: Locale): Int {
        return try {
            loadBook(
                { refreshBook(bookId, it) },
                { localStore.getBook(bookId, it) },
                { NoSuchElementException(bookId) },
                locale
            ).chapterCount
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            0
        }
    }

    suspend fun getBook(bookId: String): Book {
        val locale = localeSource.currentLocale()
        return loadBook(
            { refreshBook(bookId, it) },
            { localStore.getBook(bookId, it) },
            { NoSuchElementException(bookId) },
            locale
        )
    }

    /**
     * Отдаёт сохранённую книгу и обновляет её в фоне; если книги нет, сначала загружает её.
     */
    suspend fun loadBook(
        fetch: suspend (Locale) -> Any?,
        read: suspend (Locale) -> BookDetailsRecord?,
        notFound: () -> Throwable,
        locale: Locale
    ): Book {
        // Read errors count as "not stored". A stored book is returned at once while fetch runs in
        // the application scope, so the caller never waits for the network in that case.
        val cached = try {
            readStoredBook(locale, read)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            null
        }
        if (cached != null) {
            scope.coroutineScope.launch { fetch(locale) }
            return Book(
                id = cached.id,
                slug = cached.slug,
                title = cached.title,
                author = cached.author,
                coverUrl = cached.coverUrl,
                thumbnailUrl = cached.thumbnailUrl,
                chapterCount = cached.chapterCount,
                categories = cached.categories,
                summary = cached.summary,
                description = cached.description,
                tags = cached.tags,
                pageCount = cached.pageCount,
                readingTime = cached.readingTime,
                language = cached.language,
                audioUrl = cached.audioUrl,
                previewUrl = cached.previewUrl
            )
        }
        // Fetch errors are ignored here; the second read decides the outcome, and notFound is
        // thrown only when that read also finds nothing.
        try {
            fetch(locale)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
        }
        val stored = try {
            readStoredBook(locale, read)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            null
        }
        if (stored == null) {
            throw notFound()
        }
        return Book(
            id = stored.id,
            slug = stored.slug,
            title = stored.title,
            author = stored.author,
            coverUrl = stored.coverUrl,
            thumbnailUrl = stored.thumbnailUrl,
            chapterCount = stored.chapterCount,
            categories = stored.categories,
            summary = stored.summary,
            description = stored.description,
            tags = stored.tags,
            pageCount = stored.pageCount,
            readingTime = stored.readingTime,
            language = stored.language,
            audioUrl = stored.audioUrl,
            previewUrl = stored.previewUrl
        )
    }

    /**
     * Returns null on any failure, apart from rethrowing cancellation.
     */
    suspend fun getLastInProgressBookId(): String? {
        return try {
            val locale = localeSource.currentLocale()
            val dao = (statusStore as BookStatusStoreImpl).dao
            val localeTag = locale.toLanguageTag()
            runInDatabase(dao.database, true, false) { dao.findLastInProgressBookId(localeTag) }
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            null
        }
    }

    /**
     * Lookup order: local status, then the remote status with a 3000 ms limit, then a
     * zero-progress entry in state NON stamped with the current time.
     */
    suspend fun getBookProgress(bookId: String): BookProgress {
        val locale = localeSource.currentLocale()
        val status = try {
            statusStore.getStatus(bookId, locale)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            null
        }
        if (status != null) {
            return BookProgressMapper.map(status)
        }
        val remote = withTimeoutOrNull(3000L) { fetchRemoteBookStatus(bookId, locale) }
        return if (remote != null) {
            RemoteStatusMapper.map(remote)
        } else {
            BookProgress(
                bookId, 0, 0, ProgressFormat.TEXT, ProgressState.NON, false, false, 0, Clock.System.now()
            )
        }
    }

    suspend fun getBooks(bookIds: List<String>): ArrayList<Book> {
        val locale = localeSource.currentLocale()
        val stored = try {
            localStore.getBooks(bookIds, locale)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            emptyList()
        }
        // Compares against distinct ids: for ids [a, b, a], two stored books count as complete,
        // and orderByIds then returns [A, B, A]. A complete set is returned at once and refreshed
        // in the background; otherwise the caller waits for refreshBooks and a second read, so ids
        // still missing after that are left out.
        if (stored.size == bookIds.distinct().size) {
            scope.coroutineScope.launch { refreshBooks(bookIds, locale) }
            return orderByIds(stored, bookIds, BookMapper)
        }
        try {
            refreshBooks(bookIds, locale)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
        }
        val reloaded = try {
            localStore.getBooks(bookIds, locale)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            emptyList()
        }
        return orderByIds(reloaded, bookIds, BookMapper)
    }

    fun updateProgress(chapter: Int, bookId: String) {
        scope.coroutineScope.launch { syncProgress(chapter, bookId) }
    }

    /**
     * Returns true only for ProgressSyncSuccess. A retryable failure is handed to the background
     * scheduler with the same timestamp and locale, but still returns false, as do exceptions.
     */
    suspend fun syncProgress(chapter: Int, bookId: String): Boolean {
        return try {
            val now = Clock.System.now()
            val locale = localeSource.currentLocale()
            val result = booksApi.updateProgress(bookId, chapter, now, locale)
            // Неудачную синхронизацию, которую можно повторить, откладываем на фоновую задачу.
            if (result is ProgressSyncFailure && result.shouldRetry) {
                tracker.scheduleProgressSync(bookId, chapter, now, locale)
            }
            result is ProgressSyncSuccess
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            false
        }
    }

    /**
     * Once a book is NON, getBookStatus treats it as absent, so a later updateStatus on it
     * switches the state back to TO_READ before applying its own change.
     */
    fun removeFromLibrary(bookId: String) {
        updateStatus(bookId) { it.copy(state = ReadingState.NON) }
    }

    fun updateChapter(bookId: String, chapter: Int?) {
        // A null chapter keeps the current chapter, so the call then only re-saves the status.
        updateStatus(bookId) { it.copy(currentChapter = chapter ?: it.currentChapter) }
    }

    companion object {
        /**
         * Возвращает книги в порядке [bookIds], пропуская отсутствующие.
         */
        fun <R> orderByIds(
            books: List<BookDetailsRecord>,
            bookIds: List<String>,
            mapper: ModelMapper<BookDetailsRecord, R>
        ): ArrayList<R> {
            // If several records share an id, associateBy keeps the last one. Each id in bookIds
            // is looked up in turn, so repeated ids repeat the book and unknown ids are dropped.
            val booksById = books.associateBy { it.id }
            val ordered = bookIds.mapNotNull { booksById[it] }
            return mapList(ordered, mapper)
        }
    }
}
