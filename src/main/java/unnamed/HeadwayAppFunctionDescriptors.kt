/*
 * Describes, for an app functions service, the functions the app offers. Each object below holds
 * one FunctionDescriptor built from a name, its parameters and its result type. Private helpers
 * build the shared shapes: the book id parameter, the list of books (references to the BookResult
 * type) and the pending-intent result that a function opening a screen returns. Reusing these
 * helpers keeps every descriptor that takes a book or returns books described alike.
 */
package unnamed

/** The app functions service's inventory: the functions of HeadwayAppFunctions and BookResult. */
typealias HeadwayAppFunctionsMetadata = BookAppFunctionsMetadata

/**
 * A function's full name is this prefix plus its method name, so searchBooks becomes FUNCTIONS +
 * "searchBooks".
 */
private const val FUNCTIONS = "app_functions.HeadwayAppFunctions#"
private const val BOOK_RESULT = "app_functions.functions.common.BookResult"

/**
 * A function built with this helper passes true as its second argument, as query does, where the
 * optional limit and count pass false.
 */
private fun bookId() = ParameterDescriptor(
    "bookId", true, StringTypeMetadata(false, "Id of a book from searchBooks, continueReading or getRecommendations.", null, null, null),
)

private fun bookResults(description: String) = ArrayTypeMetadata(TypeReference(BOOK_RESULT, false, ""), false, description)

private fun pendingIntent(description: String) = TypeInfo(TypeInfo.TYPE_PENDING_INTENT, false, description)

object SearchBooksFunction {
    // @JvmField makes metadata a plain static field of the object, read without a getter.
    @JvmField
    val metadata = FunctionDescriptor(
        FUNCTIONS + "searchBooks",
        listOf(
            ParameterDescriptor("query", true, StringTypeMetadata(false, "Words of the title or the author.", null, null, null)),
            ParameterDescriptor("limit", false, TypeInfo(TypeInfo.TYPE_INT, true, "Most books to return; 10 when not given.")),
        ),
        bookResults("The matching books of the user's library."),
    )
}

object OpenBookFunction {
    @JvmField
    val metadata = FunctionDescriptor(FUNCTIONS + "openBook", listOf(bookId()), pendingIntent("Opens the book's page."))
}

object ReadBookFunction {
    @JvmField
    val metadata = FunctionDescriptor(FUNCTIONS + "readBook", listOf(bookId()), pendingIntent("Opens the book's summary to read."))
}

object ListenBookFunction {
    @JvmField
    val metadata = FunctionDescriptor(FUNCTIONS + "listenToBook", listOf(bookId()), pendingIntent("Opens the book's audio summary."))
}

/**
 * Its TypeReference passes true where the list results pass false, matching its description that
 * no book may come back.
 */
object ContinueReadingFunction {
    @JvmField
    val metadata = FunctionDescriptor(
        FUNCTIONS + "continueReading",
        emptyList(),
        TypeReference(BOOK_RESULT, true, "The book the user read last and has not finished; none when no book is in progress."),
    )
}

/**
 * Count is passed false and its integer type true, as limit is for searchBooks; both descriptions
 * name the number used when none is given.
 */
object RecommendationsFunction {
    @JvmField
    val metadata = FunctionDescriptor(
        FUNCTIONS + "getRecommendations",
        listOf(ParameterDescriptor("count", false, TypeInfo(TypeInfo.TYPE_INT, true, "Most books to return; 5 when not given."))),
        bookResults("Books the user saved to read later."),
    )
}

object PlayRecommendationsFunction {
    @JvmField
    val metadata = FunctionDescriptor(FUNCTIONS + "playRecommendations", emptyList(), pendingIntent("Plays the first recommended book."))
}

object SubscriptionOfferFunction {
    @JvmField
    val metadata = FunctionDescriptor(FUNCTIONS + "openSubscriptionOffer", emptyList(), pendingIntent("Opens the trial offer."))
}
