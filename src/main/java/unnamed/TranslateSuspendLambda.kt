/*
 * Fetches texts for the selected locale and then for the fallback locale, stores both sets, and
 * reports the outcome as a Result.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

suspend fun BookRepository.translateTexts(
    texts: List<String>,
    selectedLocale: Locale
): Result<Unit> {
    return try {
        if (texts.isEmpty()) return Result.success(Unit) //nothing to do
        this.bookService.getBooks(
            content = texts,
            language = selectedLocale,
        ).mapSafely { it.content.text }.let {
            // The selected-locale results are saved before the fallback request, so a fallback
            // failure still leaves them stored.
            localStore.refreshLocalized(texts, it, selectedLocale)
        }
        // Fallback results are stored under Locale.ENGLISH, not under fallbackLocale.
        fallbackBookService.getBooks(
            content = texts,
            language = fallbackLocale,
        ).mapSafely { it.content.text }.let {
            localStore.refreshLocalized(texts, it, Locale.ENGLISH)
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        // Rethrows if the coroutine was cancelled instead of wrapping the cancellation
        coroutineContext.ensureActive()
        Result.failure(e)
    }
}
