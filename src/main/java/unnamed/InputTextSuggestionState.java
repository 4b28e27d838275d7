/*
 * An immutable value holding two text-input flags: whether the input method editor committed the
 * text, and whether a suggestion was selected. Equality compares both flags.
 */
package unnamed;

public final class InputTextSuggestionState {

    public final boolean committedByInputMethodEditor;

    public final boolean suggestionSelected;

    public InputTextSuggestionState(boolean committedByInputMethodEditor, boolean suggestionSelected) {
        this.committedByInputMethodEditor = committedByInputMethodEditor;
        this.suggestionSelected = suggestionSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputTextSuggestionState)) {
            return false;
        }
        InputTextSuggestionState inputTextSuggestionState = (InputTextSuggestionState) obj;
        return this.committedByInputMethodEditor == inputTextSuggestionState.committedByInputMethodEditor && this.suggestionSelected == inputTextSuggestionState.suggestionSelected;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(committed) + hash(selected), so swapping the flags changes the hash;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) gives
        // 31*1231+1237 = 39398.
        return Boolean.hashCode(this.suggestionSelected) + (Boolean.hashCode(this.committedByInputMethodEditor) * 31);
    }

    @Override
    public final String toString() {
        return "InputTextSuggestionState(isCommittedByInputMethodEditor=" + this.committedByInputMethodEditor + ", suggestionSelected=" + this.suggestionSelected + ")";
    }
}
