package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import project.entity.book.Book
import java.io.IOException

/** The assistant's limits (remote config): how many answers with books a free user gets. */
data class AssistantConfig(val freeUserMaxMessagesCount: Int = 3)

/** A message of the chat: what was asked, or what the assistant answered. */
@Serializable
data class ChatMessage(val items: List<ChatItem> = emptyList())

@Serializable
sealed class ChatItem {
    @Serializable
    object Loading : ChatItem()

    @Serializable
    object ErrorMessage : ChatItem()

    @Serializable
    data class Request(val message: String) : ChatItem()

    @Serializable
    data class Response(val message: String) : ChatItem()

    @Serializable
    data class RecommendedBooks(val id: String, val book: Book) : ChatItem()
}

/** The chat with the assistant; it has an id once the assistant service has answered. */
data class Chat(val id: String? = null, val messages: List<ChatMessage> = emptyList())

/** Where the chat's history is kept on the device. */
class ChatHistoryStorage(context: Context) {
    val preferences = ChatPreferences(context.getSharedPreferences("assistant_chat", Context.MODE_PRIVATE))
    val json = Json { ignoreUnknownKeys = true }
}

class ChatPreferences(val sharedPreferences: android.content.SharedPreferences)

class AssistantChatRepository(context: Context) {
    val historyStorage = ChatHistoryStorage(context)
}

/** Keeps the chat's messages, under the key the history is read from. */
class SaveChatUseCase(private val repository: AssistantChatRepository) {
    operator fun invoke(chat: Chat) {
        val storage = repository.historyStorage
        val json = storage.json.encodeToString(ListSerializer(ChatMessage.serializer()), chat.messages)
        storage.preferences.sharedPreferences.edit().putString("chat_history_shared_prefs_key", json).apply()
    }
}

/** Sends the chat to the assistant service, which is not available here. */
class SendMessageUseCase {
    suspend operator fun invoke(chat: Chat): Result<ChatMessage> =
        Result.failure(IOException("The assistant service is not available"))
}

sealed class AssistantUiState {
    data class Content(val input: String?, val isSending: Boolean, val isInputEnabled: Boolean, val isLimitReached: Boolean) : AssistantUiState()

    object ShortMessagesLimitReached : AssistantUiState()
}

/** The rows of the chat as the screen shows them. */
sealed interface AssistantViewItem

object LoadingMessageItem : AssistantViewItem

object LoadingItem : AssistantViewItem

object ErrorMessageItem : AssistantViewItem

object Divider : AssistantViewItem

object FirstDivider : AssistantViewItem

data class RequestItem(val message: String) : AssistantViewItem

data class ResponseItem(val message: String) : AssistantViewItem

class RecommendedBooksItem(
    val id: String,
    val book: Book,
    val onAdd: (Book) -> Unit,
    val onRead: (Book) -> Unit,
    val onListen: (Book) -> Unit,
) : AssistantViewItem

/** The retry row: tapping it runs [onRetry]. */
class ErrorItem(val onRetry: () -> Unit) : AssistantViewItem

class ChatEvent(context: AnalyticsContext, private val freeMessages: Int) : Action(context) {
    override fun getEventName(): String = context.value + "_view"

    override fun properties(): Map<String, Any> = super.properties() + ("free_messages" to freeMessages)
}

/** The free user reached the limit of answers with books. */
class ShortBlockEvent(context: AnalyticsContext) : Action(context) {
    override fun getEventName(): String = "assistant_limit_reached"
}

val <T> LiveData<T>.flow get() = asFlow()

/** A change of a book's state in the library: its reading state, or (kind 3) whether it is hidden. */
fun BookStateUpdate(state: project.entity.book.State): ProgressUpdate = ProgressUpdate.NewState(state)

fun BookStateUpdate(kind: Int, value: Boolean): ProgressUpdate = checkNotNull(ProgressAttributeValue(kind, value))
