/*
 * Applies committed text to an EditingBuffer. apply replaces the active composition, or the
 * selection when compositionStart is -1, then collapses the selection at a caret derived from
 * cursorPosition. equals and hashCode compare only the text string and cursorPosition.
 */
package unnamed

/**
 * Command that commits composition text as a normal text replacement.
 *
 * If no composition is active, replaces the current selection with [text].
 *
 * @property text The text to commit.
 * @property cursorPosition The cursor position relative to the inserted text.
 *   0 places the cursor immediately before the inserted text, while 1 places the cursor immediately
 *   after it.
 */
class CommitTextCommand(val text: EditableText, val cursorPosition: Int) : EditCommand {
  constructor(text: String, cursorPosition: Int) : this(EditableText(text), cursorPosition)

  override fun apply(session: EditingBuffer) {
    if (session.compositionStart != -1) {
      session.replace(session.compositionStart, session.compositionEnd, text.text)
    } else {
      session.replace(session.selectionStart, session.selectionEnd, text.text)
    }
    val cursor = if (session.selectionStart == session.selectionEnd) session.selectionEnd else -1
    // Positive values count from the end of the inserted text and others from its start: inserting
    // "abc" with the collapsed selection at 5 gives 5 for cursorPosition 1 and 2 for 0.
    val newCursorPosInt = if (cursorPosition > 0) cursor + cursorPosition - 1 else cursor + cursorPosition - text.text.length
    // Clamping to the buffer length keeps the caret valid when the offset is large or negative.
    val newCursorPos = newCursorPosInt.coerceIn(0, (session.buffer as GapBuffer).length())
    session.setSelection(newCursorPos, newCursorPos)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommitTextCommand) return false
    if (text.text != other.text.text) return false
    if (cursorPosition != other.cursorPosition) return false
    return true
  }

  override fun hashCode(): Int {
    var result = text.text.hashCode()
    result = 31 * result + cursorPosition
    return result
  }

  override fun toString(): String {
    return "CommitTextCommand(text='${text.text}', newCursorPosition=$cursorPosition)"
  }
}
