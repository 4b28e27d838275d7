/*
 * Keeps an editable text field's committed TextValue in snapshot state beside a mutable edit
 * buffer, and pushes buffer changes to registered input sessions. updateValue compares the buffer
 * with the committed value and builds a new TextValue when something differs. It then hands that
 * value to updateInputConnections, which stores it and notifies each session's input method.
 * Depending on the change source, the edit is then recorded for undo, or the undo history is
 * cleared.
 */
package unnamed

import android.view.View

class TextFieldState(
    text: String,
    selection: Long,
    val state: SessionHolder3
) {
    /**
     * The buffer's selection goes through TextBounds.coerce with the text length, while valueState
     * keeps the selection as given, so the two can differ until the first update.
     */
    val editState = TextEditBuffer(TextValue(text, TextBounds.coerce(text.length, selection)))

    init {
        StateFactory.create(false)
    }

    val valueState = StateFactory.create(
        TextValue(text, selection)
    )

    val editing = StateFactory.create(false)

    val focused = StateFactory.create(false)

    val inputListener = TextStateCallback(this, 4.toByte())

    /**
     * Only the first size entries of content are live sessions; the backing array starts with 16
     * slots.
     */
    val receivers = ItemVector(0, arrayOfNulls<SessionEntry>(16))

    fun updateValue(invokeOnValueChanged: Boolean, source: ChangeSource) {
        val oldValue = currentValue()
        val editState = editState
        // With no text changes and the same selection, only composition fields can differ, so
        // spans carry over and nothing is recorded for undo.
        if (editState.changes().entries.size == 0 && SelectionRange.sameRange(
                oldValue.selection, editState.selection
            )
        ) {
            if (oldValue.composition == editState.composition &&
                oldValue.compositionFocusedIndex == editState.compositionFocusedIndex &&
                oldValue.styles == editState.styles
            ) {
                // Nothing differs, so neither the state nor any input method is touched.
                return
            }
            val newValueCA = editState.composition
            val newValue = TextValue(
                text = editState.text.toString(),
                selection = editState.selection,
                composition = newValueCA,
                compositionFocusedIndex = editState.compositionFocusedIndex,
                compositionStyles = TextValues.mergeStyles(
                    newValueCA,
                    editState.styles
                ),
                textSpans = oldValue.textSpans
            )
            updateInputConnections(currentValue(), newValue, invokeOnValueChanged)
        } else {
            // Input is notified only when the buffer holds text changes and the caller asked for
            // it; a selection-only move never restarts input.
            val isEditing = editState.changes().entries.size != 0
            val newValueCA = editState.composition
            val newValue = TextValue(
                text = editState.text.toString(),
                selection = editState.selection,
                composition = newValueCA,
                compositionFocusedIndex = editState.compositionFocusedIndex,
                compositionStyles = TextValues.mergeStyles(
                    newValueCA,
                    editState.styles
                ),
                textSpans = TextValues.spansOf(editState)
            )
            updateInputConnections(oldValue, newValue, isEditing && invokeOnValueChanged)
            val newCA = editState.changes()

            // FromBackend and FromProcessor both record undo and differ only in the last flag; an
            // edit from the undo manager drops the pending edit and empties both stacks.
            when (source) {
                ChangeSource.FromBackend -> UndoRecorder.record(state, oldValue, newValue, newCA, true)
                ChangeSource.FromTextUndoManager -> {
                    state.pendingEdit.setValue(null)
                    val history = state.history
                    history.undoStack.clear()
                    history.redoStack.clear()
                }
                ChangeSource.FromProcessor -> UndoRecorder.record(state, oldValue, newValue, newCA, false)
            }
        }
    }

    fun currentValue(): TextValue {
        return valueState.getValue() as TextValue
    }

    fun setFocused(isFocused: Boolean) {
        focused.setValue(isFocused)
    }

    fun setEditingInternal(isEditing: Boolean) {
        editing.setValue(isEditing)
    }

    fun updateInputConnections(
        oldValue: TextValue,
        newValue: TextValue,
        notifyInput: Boolean
    ) {
        valueState.setValue(newValue)
        val receivers = receivers
        val arr = receivers.content
        val count = receivers.size

        // A restart takes precedence; otherwise an update goes out only when the selection or
        // composition changed, with -1 for both composition bounds when there is none.
        repeat(count) { position ->
            val q = arr[position] as SessionEntry
            // The input is restarted when the text changed while a composition was active
            val restart = notifyInput &&
                    !oldValue.text.contentEquals(newValue) &&
                    oldValue.composition != null
            val session = q.session
            if (restart) {
                session.inputMethodManager().restartInput(
                    session.view as View
                )
            } else if (!SelectionRange.sameRange(oldValue.selection, newValue.selection) ||
                oldValue.composition != newValue.composition
            ) {
                session.inputMethodManager()
                    .updateSelection(
                        session.view as View,
                        SelectionRange.start(newValue.selection),
                        SelectionRange.end(newValue.selection),
                        newValue.composition?.let { SelectionRange.start(it.packed) } ?: -1,
                        newValue.composition?.let { SelectionRange.end(it.packed) } ?: -1
                    )
            }
        }

        // Publishing a value always clears the editing flag.
        setEditingInternal(false)
    }

    override fun toString(): String {
        val snapshot = SnapshotAccess.current()
        val observer = snapshot?.readObserver()
        // Reads are made non-observable so that toString does not subscribe the caller to
        // valueState; the finally block restores the observer even if formatting throws.
        val previous = SnapshotAccess.enterNonObservable(snapshot)
        try {
            return "TextFieldState(selection=" + SelectionRange.describe(currentValue().selection) +
                    ", text=\"" + currentValue().text + "\")"
        } finally {
            SnapshotAccess.restore(snapshot, previous, observer)
        }
    }
}
