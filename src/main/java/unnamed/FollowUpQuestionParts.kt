package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One question of a survey as its page runs it: its answers, its input and its saved state. */
interface QuestionStep : StateSaving {
    val inputType: InputKind
    val inputState: InputState
    fun getHandle(): Any
    fun getCreatedAt(): Long
    fun getSuggestions(): List<AnswerDraft>
    fun hasPendingInput(): Boolean
    fun setStateListener(listener: ChangeListener)
    fun setUpdateListener(listener: ChangeListener)
    fun setOnSend(onSend: ChangeListener)
}

interface StateSaving {
    fun saveState(): Bundle
}

fun interface ChangeListener {
    operator fun invoke()
}

enum class InputKind { TEXT }

/** Whether the answer can be sent, and whether the input is busy. */
data class InputState(val canSend: Boolean, val busy: Boolean)

/** A text question: its id and settings. */
class TextQuestion(val id: Long, val settings: TextQuestionSettings)

/** A text question's settings: required or not, its look, and how many follow-up questions it may ask. */
class TextQuestionSettings(private val required: Boolean, private val appearance: String?, val maxFollowUps: Int?) {
    fun isRequired() = required
    fun appearance() = appearance
}

/** A question's texts. */
class QuestionText(val title: String, val question: String, val description: String?, val note: String?)

class AppearanceSpec(val appearance: String?)

class QuestionHeader(
    val title: String,
    val question: String,
    val description: String?,
    val isRequired: Boolean,
    val appearance: AppearanceSpec,
)

/** What a text question's page shows. */
class TextQuestionState(val question: TextQuestion, val header: QuestionHeader, val note: String?, val followUpsLeft: Int?)

/** An answer ready to send, with the follow-up questions answered after it. */
class AnswerDraft {
    var value: String? = null
    var displayValue: String? = null
    var followUps: List<FollowUpDialog>? = null
}

/** Asks for the next follow-up question of an exchange; null when there is none. */
fun interface FollowUpRepository {
    suspend fun requestFollowUp(sessionId: String, dialog: List<FollowUpDialog>): String?
}

/** An answer, and the follow-up question it answers (none for the first). */
@Parcelize
data class FollowUpEntry(val answer: String, val question: String?) : Parcelable

@Parcelize
data class FollowUpSavedState(val entries: List<FollowUpEntry>, val remaining: Int?) : Parcelable

object FollowUpAdded

object FollowUpSkipped
