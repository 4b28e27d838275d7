/*
 * Holds the answers to a matrix survey question, one answer per row, each with a selected column
 * id and comments keyed by column id. State is restored from a Bundle on construction and written
 * back by saveState under "SAVED_STATE", with the row order. items turns the rows into
 * AnswerRecords only once every row has a valid selected column. uiState uses the same lookups to
 * decide whether the step may proceed.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

class SavedMatrixState(
    override val source: MatrixQuestion,
    val cursor: SurveyCursor,
    bundle: Bundle?,
) : UiStateHolder {
    override val id = source.id
    var owner: QuestionCallback? = null

    /**
     * On API 33 and up this uses the typed getParcelable; older versions read untyped and cast. A
     * null bundle, a missing key or another type gives null.
     */
    private fun readSaved(bundle: Bundle?): MatrixSavedState? {
        if (bundle == null) return null
        val parcel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "SAVED_STATE",
                    MatrixSavedState::class.java,
                )
            } else {
                bundle.getParcelable<Parcelable>("SAVED_STATE")?.let { it as? MatrixSavedState }
            }
        return parcel as? MatrixSavedState
    }

    /**
     * The saved row ids let resolveMatrixRows reapply the order written by saveState; with nothing
     * saved it gets null.
     */
    val entries = resolveMatrixRows(source, readSaved(bundle)?.rowIds)

    // Rows without a saved answer start empty; only the first one is expanded.
    val entriesById: LinkedHashMap<Long, MatrixRowAnswer> =
        run {
            val saved = readSaved(bundle)?.answers ?: emptyMap()
            val map = LinkedHashMap<Long, MatrixRowAnswer>()
            entries.forEachIndexed { index, entry ->
                map[entry.id] = saved[entry.id] ?: MatrixRowAnswer(null, index == 0, emptyMap())
            }
            map
        }

    /**
     * A selected id that matches no column counts as unresolved, the same as no selection.
     */
    fun allResolved() = entries.isEmpty() || entries.all { findItem(it.id) != null }

    override fun setCallback(callback: QuestionCallback) {
        owner = callback
    }

    override fun setNavListener(listener: NavListener) {
    }

    /**
     * The argument is a row id, used to find that row's answer; the result is the column whose id
     * equals the selection. The cast throws ClassCastException if settings is not MatrixSettings.
     */
    fun findItem(columnId: Long): MatrixColumn? {
        val answer = entriesById[columnId] ?: return null
        val selectedId = answer.selectedColumnId ?: return null
        return (source.settings as MatrixSettings).columns.find {
            it.id == selectedId
        }
    }

    /**
     * Saves a copy of the answers plus the current row id order, which is read back through
     * readSaved.
     */
    override fun saveState(): Bundle =
        bundleOf(
            "SAVED_STATE" to MatrixSavedState(entriesById.toMap(), entries.map { it.id }),
        )

    override val items: List<AnswerRecord>
        get() {
            // One unanswered row empties the whole list, which is why findItem below is never
            // null.
            if (!allResolved()) return emptyList()
            return entries.map {
                val input = entriesById.getValue(it.id)
                val selected = findItem(it.id)!!
                val style = selected.id
                val greyedOut = (it.commentEnabled == true)
                // Only the comment for the selected column counts, and only if the row allows
                // comments and it isn't blank; e.g. comments {3: "ok", 4: "x"} with column 3
                // selected gives "ok".
                val textInput =
                    input.comments[style]
                        ?.takeIf { greyedOut && it.isNotBlank() }
                AnswerRecord().apply {
                    rowId = it.id
                    answerValue = style.toString()
                    comment = textInput
                    rowTitle = it.title ?: ""
                    answerTitle = selected.title
                }
            }
        }

    override val uiState: StepUiState
        get() {
            val matrixBehavior = source.settings as MatrixSettings
            val resolved = allResolved()
            // Only answered rows that allow comments are checked; with none, all() returns true.
            val textInputsPresent =
                entries
                    .filter { findItem(it.id) != null && it.commentEnabled == true }
                    .all { row ->
                        val column = findItem(row.id)
                        val comment = column?.let { entriesById[row.id]?.comments?.get(it.id) }
                        comment != null && comment.isNotBlank()
                    }
            // An optional question may proceed with unanswered rows; the second flag is true only
            // for a required question with unanswered rows.
            val canProceed = resolved || !matrixBehavior.isRequired
            return StepUiState(
                canProceed && (!matrixBehavior.hasComment || textInputsPresent),
                !canProceed,
            )
        }

    override val type = QuestionType.MATRIX
}
