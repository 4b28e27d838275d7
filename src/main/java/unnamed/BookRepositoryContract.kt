package unnamed

/** The user's library on the backend. */
interface BookRepositoryContract {
    /** Creates or replaces the progress of one book. */
    suspend fun saveBook(book: BookEntity2): ApiResult<Unit>
}
