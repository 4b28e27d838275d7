/*
 * Drives the assistant chat screen. It rebuilds the chat from JSON history in shared preferences,
 * checks the free limit from remote config and publishes the history as view items with dividers
 * between messages. When the loaded chat has no id and the limit is not reached, it sends the
 * chat. Items added during the session sit in a separate list, and the extension helpers republish
 * history and session items together. The chat is saved on every pause.
 */
package feature.assistant.screen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.State
import project.presentation.BaseViewModel
import unnamed.Analytics
import kotlinx.serialization.builtins.ArraySerializer
import unnamed.AssistantChatRepository
import unnamed.AssistantConfig
import unnamed.AssistantUiState
import unnamed.AssistantViewItem
import unnamed.BookStateUpdate
import unnamed.Chat
import unnamed.ChatEvent
import unnamed.ChatItem
import unnamed.ChatMessage
import unnamed.Divider
import unnamed.ErrorItem
import unnamed.ErrorMessageItem
import unnamed.FirstDivider
import unnamed.LibraryManager
import unnamed.LiveDataHolder
import unnamed.LoadingItem
import unnamed.LoadingMessageItem
import unnamed.RecommendedBooksItem
import unnamed.RemoteConfig
import unnamed.RequestItem
import unnamed.ResponseItem
import unnamed.SaveChatUseCase
import unnamed.SendMessageUseCase
import unnamed.ShortBlockEvent
import unnamed.flow
import unnamed.safeSubscribe as subscribeQuick

class AssistantViewModel(
    val assistantChatRepository: AssistantChatRepository,
    val sendMessageUseCase: SendMessageUseCase,
    val saveChatUseCase: SaveChatUseCase,
    val libraryManager: LibraryManager,
    val analytics: Analytics,
    remoteConfig: RemoteConfig
) : BaseViewModel(HeadwayContext.ASSISTANT) {

    /**
     * Read once at construction; freeUserMaxMessagesCount serves both the limit check and the
     * reset analytics event.
     */
    val assistantConfig = remoteConfig.get(AssistantConfig::class)

    /**
     * previousItems holds items rebuilt from history, while items holds entries appended later;
     * publishItems joins the two lists.
     */
    var previousItems: List<AssistantViewItem> = emptyList()
    var items: List<AssistantViewItem> = emptyList()
    var currentChatId: String? = null
    var chat = Chat()

    val _uiState = LiveDataHolder<AssistantUiState>(AssistantUiState.Content(null, false, false, false))
    val uiState = _uiState.flow

    val _items = LiveDataHolder<List<AssistantViewItem>>(emptyList())
    val assistantItems = _items.flow

    init {
        loadHistory()
    }

    /**
     * Created once and reused by replaceLoadingItem; its retry action reloads the whole history.
     */
    val errorItem by lazy { ErrorItem { loadHistory() } }

    override fun onPause() {
        super.onPause()
        saveChatUseCase(chat)
    }

    override fun onReset() {
        analytics.track(ChatEvent(context, assistantConfig.freeUserMaxMessagesCount))
    }

    fun loadHistory() {
        val historyStorage = assistantChatRepository.historyStorage
        // A missing key falls back to an empty JSON array, so decoding yields an empty chat rather
        // than failing.
        val historyJson = historyStorage.preferences.sharedPreferences
            .getString("chat_history_shared_prefs_key", null) ?: "[]"
        val history = historyStorage.json
            .decodeFromString(ArraySerializer(ChatMessage::class, ChatMessage.serializer()), historyJson)
            .toList()
        chat = Chat(messages = history)
        // Chats that contain a book recommendation count towards the free limit
        val chatsWithBooks = (chat.messages + null)
            .filterNotNull()
            .sortedBy { it.items.size }
            .filter { message -> message.items.filterIsInstance<ChatItem.RecommendedBooks>().isNotEmpty() }
        // Only the count matters: with a limit of 3, three messages that hold recommended books
        // give 3 >= 3 and block the chat, while two do not.
        val limitReached = chatsWithBooks.size >= assistantConfig.freeUserMaxMessagesCount
        if (limitReached) {
            analytics.track(ShortBlockEvent(context))
            _uiState.update(AssistantUiState.ShortMessagesLimitReached)
        }
        val items = ArrayList<AssistantViewItem>()
        // Dividers go between messages only, so messages with two and one items become item, item,
        // Divider, item.
        chat.messages.forEachIndexed { index, message ->
            items.addAll(toUiItems(message.items))
            if (chat.messages.lastIndex != index) {
                items.add(Divider)
            }
        }
        // Only the history part is replaced here; items appended in this session are left as they
        // are.
        previousItems = items
        _items.update(items)
        val currentChat = chat
        // The local copy keeps the launched coroutine sending this chat even if chat is reassigned
        // before it runs.
        if (currentChat.id == null && !limitReached) {
            viewModelScope.launch {
                sendMessageUseCase(currentChat)
            }
        }
    }

    /**
     * Maps each chat item to exactly one view item, keeping the order.
     */
    fun toUiItems(messages: List<ChatItem>): List<AssistantViewItem> = messages.map { item ->
        when (item) {
            is ChatItem.Loading -> LoadingMessageItem
            is ChatItem.ErrorMessage -> ErrorMessageItem
            is ChatItem.Request -> RequestItem(item.message)
            is ChatItem.RecommendedBooks -> RecommendedBooksItem(
                item.id,
                item.book,
                { addBookToLibrary(it) },
                { addBookToLibrary(it) },
                { addBookToLibrary(it) }
            )

            is ChatItem.Response -> ResponseItem(item.message)
        }
    }

    fun addBookToLibrary(book: Book) {
        // andThen subscribes to the state update only after the add completes, so a failed add
        // skips the update.
        libraryManager
            .add(book)
            .andThen(
                libraryManager.update(
                    book.id,
                    BookStateUpdate(State.IN_PROGRESS),
                    BookStateUpdate(3, false)
                )
            ).subscribeQuick()
    }

    /**
     * Example: three history items and one session item publish as history, FirstDivider, new
     * item, five entries in all; with no history the divider is left out.
     */
    fun publishItems(liveData: LiveDataHolder<List<AssistantViewItem>>) {
        val publishedItems = mutableListOf<AssistantViewItem>()
        publishedItems.addAll(previousItems)
        if (previousItems.isNotEmpty()) {
            publishedItems.add(FirstDivider)
        }
        publishedItems.addAll(items)
        liveData.update(publishedItems)
    }

    companion object {
        @JvmStatic
        fun AssistantViewModel.replaceLoadingItem(liveData: LiveDataHolder<List<AssistantViewItem>>) {
            // Every loading entry is removed and the error item is appended, so the retry entry
            // takes the spinner's place.
            items = items.toMutableList()
                .filter { it !is LoadingItem }
                .toMutableList()
                .apply { add(errorItem) }
            publishItems(liveData)
        }

        @JvmStatic
        fun AssistantViewModel.appendMessage(
            liveData: LiveDataHolder<List<AssistantViewItem>>,
            item: AssistantViewItem
        ) {
            // The item is appended to a new copy rather than to the old list, then everything is
            // republished.
            items = items.toMutableList().apply { add(item) }
            publishItems(liveData)
        }
    }
}
