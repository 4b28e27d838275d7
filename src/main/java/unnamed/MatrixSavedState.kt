/*
 * Controller for a matrix question that keeps, per entry, the selected column and per-column
 * comments, and turns them into answer items and navigation state. Entry order comes from
 * EntryArguments.build, fed with any restored id order, and entryStates is keyed by entry id in
 * that same order. findEntryById maps an entry's selectedColumnId to a MatrixColumn in the
 * question settings, and items, getNavState and hasAllEntries all rely on it. saveState writes the
 * states and order into a Bundle that the constructor reads back.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

class MatrixSavedState(
    private val layoutInfo: SurveyQuestion,
    private val entrypoints: SavedStateOwner,
    savedState: Bundle?
) : NavEntryController {

    override val type: EntryType
        get() = EntryType.MATRIX

    override val id: Long = layoutInfo.id

    override val items: List<AnswerItem>
        get() {
            // Partial answers produce no items at all until every entry has a selection.
            if (!hasAllEntries()) {
                return emptyList()
            }
            return entriesList.map { column ->
                val entry = entryStates.getValue(column.id)
                // The non-null assertion holds because hasAllEntries just confirmed every entry
                // resolves to a column.
                val selectedEntry = findEntryById(column.id)!!
                val selectedId = selectedEntry.id
                val withComment = column.withComment == true

                val savedComment = entry.columnComments[selectedId] ?: ""
                // A comment is kept only when the entry allows one and the saved text is
                // non-blank; with withComment false, even saved text gives null.
                val comment = if (savedComment.isBlank() || !withComment) null else savedComment

                AnswerItem().apply {
                    entryId = column.id
                    answerId = selectedId.toString()
                    this.comment = comment
                    entryTitle = column.title ?: ""
                    answerTitle = selectedEntry.label
                }
            }
        }

    private val entryStates: LinkedHashMap<Long, MatrixAnswerState>
    private val entriesList: List<SurveyColumn>

    var listener: NavViewModel? = null

    init {
        val restoredState = savedState?.let { restoreState(it) }
        entriesList = EntryArguments.build(layoutInfo, restoredState?.entries)

        val states = restoredState?.states ?: emptyMap()
        // Restored states are reused by entry id; an entry without one gets a state with no
        // selection, whose second argument is true only for index 0.
        entryStates = entriesList.mapIndexedTo(linkedMapOf()) { index, column ->
            column.id to (states[column.id] ?: MatrixAnswerState(
                null,
                index == 0,
                emptyMap()
            ))
        }
    }

    override fun onUpdate(answer: DeferredAction) {}

    override fun getNavState(): NavBarState {
        // Only answered entries that take comments are checked; unanswered ones cannot fail the
        // comment rule.
        val commentedEntries = entriesList
            .filter { findEntryById(it.id) != null && it.withComment == true }

        // Every answered entry that takes a comment must have a non-blank one
        val allCommentsFilled = commentedEntries.all { column ->
            val selectedEntry = findEntryById(column.id)
            val comment = selectedEntry?.let { entryStates[column.id]?.columnComments?.get(it.id) }
            comment != null && !comment.isBlank()
        }

        val settings = layoutInfo.settings as MatrixSettings
        // Proceeding is allowed when every entry is answered or the question is not required.
        val canProceed = hasAllEntries() || !settings.isRequired
        val commentsValid = !settings.isCommentRequired || allCommentsFilled

        // canBack is set to exactly the opposite of canProceed.
        return NavBarState(
            canSubmit = canProceed && commentsValid,
            canBack = !canProceed
        )
    }

    override fun getLayoutInfo(): SurveyQuestion = layoutInfo

    override fun saveState(): Bundle {
        // Entry ids are saved with the states so a restore rebuilds the same entry order.
        return bundleOf(
            SAVED_STATE to SavedState2(
                states = entryStates.toMap(),
                entries = entriesList.map { it.id }
            )
        )
    }

    override fun setCallbacks(listener: NavViewModel) {
        this.listener = listener
    }

    private fun restoreState(bundle: Bundle): SavedState2? {
        // On Tiramisu and later the state is read through SavedStateCompat; earlier versions use a
        // safe cast, so a wrong type yields null.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SavedStateCompat.getSavedState(bundle) as Parcelable?
        } else {
            bundle.getParcelable<Parcelable>(SAVED_STATE) as? SavedState2
        }
        return parcelable as SavedState2?
    }

    fun findEntryById(id: Long): MatrixColumn? {
        val state = entryStates[id] ?: return null
        val selectedId = state.selectedColumnId ?: return null
        // Returns null when the entry has no state, no selection, or a selected id missing from
        // the settings columns.
        return (layoutInfo.settings as MatrixSettings).columns.find { it.id == selectedId }
    }

    fun hasAllEntries(): Boolean = entriesList.all { findEntryById(it.id) != null }

    companion object {

        private const val SAVED_STATE = "SAVED_STATE"

    }

}
