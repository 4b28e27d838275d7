/*
 * Exercises the assistant view model that Koin's global context supplies under ReturningUserApp.
 * The first test seeds the chat history in shared preferences with three answers that each
 * recommend the same book. It then checks the limit state, three recommendation items and two
 * Divider items, and that adding the recommended book puts it in the library as in progress. The
 * second test sends a book that was never read through its serializer and back.
 */
package feature.assistant

import android.content.Context
import android.os.Looper
import feature.assistant.screen.AssistantViewModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.entity.book.State
import unnamed.AssistantUiState
import unnamed.ChatItem
import unnamed.ChatMessage
import unnamed.Divider
import unnamed.LibraryRepository
import unnamed.RecommendedBooksItem
import unnamed.ReturningUserApp

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class AssistantTest {

    @Test
    fun threeAnswersWithBooksBlockAFreeUserAndABookRecommendedGoesToTheLibraryInProgress() {
        val book = Book(id = "b1", supportedLanguages = listOf("en"), localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = "Grit")))
        book.title() // Book's serializer writes its localizations' cache, which reading fills
        // Each of the three messages holds a request and then a recommendation, with ids r1 to r3.
        val history = (1..3).map { ChatMessage(listOf(ChatItem.Request("more?"), ChatItem.RecommendedBooks("r$it", book))) }
        // commit writes the history before the view model is built, so the model finds it when it
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("assistant_chat", Context.MODE_PRIVATE).edit()
            .putString("chat_history_shared_prefs_key", Json.encodeToString(ListSerializer(ChatMessage.serializer()), history)).commit()

        val model = GlobalContext.get().get<AssistantViewModel>()
        assertEquals(AssistantUiState.ShortMessagesLimitReached, model._uiState.value)
        val items = model._items.value!!
        assertEquals(3, items.filterIsInstance<RecommendedBooksItem>().size)
        assertEquals(2, items.count { it == Divider })

        items.filterIsInstance<RecommendedBooksItem>().first().onAdd(book)
        // Pending main-looper tasks run before the library is read. single() then fails unless
        // exactly one entry exists.
        shadowOf(Looper.getMainLooper()).idle()
        val added = GlobalContext.get().get<LibraryRepository>().library().blockingFirst().single()
        assertTrue(added.book.id == "b1" && added.progress.state == State.IN_PROGRESS)
    }

    /** A recommended book is kept in the chat's history without being read first, and reads back whole. */
    @Test
    fun aBookNeverReadIsKeptInTheHistoryAndReadsBack() {
        val book = Book(id = "b1", supportedLanguages = listOf("en"), localization = mapOf("en" to Book.LocalizedData(isEnabled = true, hasSummary = true, hasRecords = true, title = "Grit")))
        val json = Json { ignoreUnknownKeys = true }
        // The book is encoded and decoded without calling title first. Both the equality and
        // title("en") must hold afterwards.
        val kept = json.decodeFromString(Book.serializer(), json.encodeToString(Book.serializer(), book))
        assertEquals(book, kept)
        assertEquals("Grit", kept.title("en"))
    }
}
