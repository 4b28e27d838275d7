/*
 * Drives a text question whose answers can lead to generated follow-up questions, and keeps the
 * exchange as a list of entries with the newest one at the end. hasPendingInput decides whether
 * another follow-up is allowed and, if so, starts fetchReply on the main thread (its request
 * runs on IO). fetchReply sends the exchange to the repository and appends the reply.
 * getSuggestions and inputState both read that same list, while saveState and the init block
 * store and restore it together with the remaining count.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel(
    private val handle: TextQuestion,
    private val request: QuestionText,
    private val repository: FollowUpRepository,
    private val sessionId: String,
    private val parentId: Int?,
    savedState: Bundle?
) : QuestionStep, StateSaving {

    private val createdAt = handle.id
    private val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var messages: List<FollowUpEntry> = listOf(FollowUpEntry("", null))
    private var remainingCount: Int? = parentId
    private var activeJob: Job? = null
    private var stateListener: ChangeListener? = null
    private var isRunning = false
    private var updateListener: ChangeListener? = null
    private var onSendHook: ChangeListener? = null

    override val inputType: InputKind = InputKind.TEXT

    init {
        val state = savedState?.let {
            // From API 33 the restore names the parcelable's class. Older versions read the
            // parcelable stored under the same key that saveState writes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("SAVED_STATE", FollowUpSavedState::class.java)
            } else {
                it.getParcelable<Parcelable>("SAVED_STATE") as? FollowUpSavedState
            }
        } as FollowUpSavedState?
        state?.let {
            messages = it.entries
            remainingCount = it.remaining
        }
    }

    suspend fun fetchReply(): Any {
        isRunning = true
        onSendHook?.invoke()
        // Index 0 is sent with the request's own question text instead of the entry's, and each
        // entry's answer travels alongside it.
        val inputs =
            messages.mapIndexed { index, msg ->
                FollowUpDialog(if (index == 0) request.question else msg.question.orEmpty(), msg.answer)
            }
        val result = withContext(Dispatchers.IO) { repository.requestFollowUp(sessionId, inputs) }
        isRunning = false
        // A null or blank reply leaves messages and remainingCount untouched and returns
        // FollowUpSkipped. Otherwise the reply is appended as a new entry, the count drops by
        // one, the state listener is told, and FollowUpAdded is returned.
        return when {
            result.isNullOrBlank() -> {
                onSendHook?.invoke()
                FollowUpSkipped
            }
            else -> {
                messages = messages + FollowUpEntry("", result)
                remainingCount = remainingCount?.minus(1)
                onSendHook?.invoke()
                stateListener?.invoke()
                FollowUpAdded
            }
        }
    }

    override fun getHandle() = handle

    fun buildState(): TextQuestionState =
        TextQuestionState(
            handle,
            QuestionHeader(
                request.title,
                request.question,
                request.description,
                handle.settings.isRequired(),
                AppearanceSpec(handle.settings.appearance())
            ),
            request.note,
            parentId
        )

    override fun getCreatedAt(): Long = createdAt

    override fun getSuggestions(): List<AnswerDraft> {
        // Without a non-blank first answer there is nothing to suggest. Otherwise a single draft
        // is returned, carrying the later entries with non-blank answers as follow-ups, or null
        // follow-ups when none qualify.
        val first = messages.firstOrNull() ?: return emptyList()
        val firstText = first.answer
        if (firstText.isBlank()) return emptyList()
        val suggestion = AnswerDraft().apply {
            value = firstText
            displayValue = firstText
            val limit = (handle.settings as TextQuestionSettings).maxFollowUps
            // Follow-up answers are only attached when follow-ups are enabled.
            val current = if (parentId != null && limit != null && limit > 0) {
                messages.drop(1)
                    .map { msg -> FollowUpDialog(msg.question.orEmpty(), msg.answer) }
                    .filter { !it.answer.isNullOrBlank() }
            } else {
                emptyList()
            }
            followUps = current.takeIf { it.isNotEmpty() }
        }
        return listOf(suggestion)
    }

    override val inputState: InputState
        get() {
            val state = handle.settings as TextQuestionSettings
            // The first InputState argument is false only when some entry is still blank and the
            // question is required.
            val hasEmptyContent = messages.any { it.answer.isBlank() }
            return InputState(
                !(hasEmptyContent && state.isRequired()),
                false
            )
        }

    override fun saveState(): Bundle =
        bundleOf("SAVED_STATE" to FollowUpSavedState(messages, remainingCount))

    override fun hasPendingInput(): Boolean {
        val job = activeJob
        if (job != null && job.isActive) return true
        val state = handle.settings as TextQuestionSettings
        val totalMessages = messages.size
        val hasEmpty = messages.any { it.answer.isBlank() }
        val remaining = remainingCount

        // Every guard must pass before a new request starts. With maxFollowUps 2, three entries
        // means the limit is reached; a null or zero remaining count also stops it, and so does
        // any blank answer.
        if (parentId == null) return false
        val limit = state.maxFollowUps
        if (limit == null || limit <= 0) return false

        if (totalMessages == limit + 1) return false
        if ((remaining ?: 0) <= 0) return false
        if (hasEmpty) return false

        // The launched job is kept, so a repeat call while it is still active returns true without
        // starting another request.
        activeJob = scope.launch(Dispatchers.Main) { fetchReply() }
        return true
    }

    override fun setStateListener(listener: ChangeListener) {
        stateListener = listener
    }

    override fun setUpdateListener(listener: ChangeListener) {
        updateListener = listener
    }

    override fun setOnSend(onSend: ChangeListener) = Unit
}
