/*
 * Text edit command that marks a range of the edit buffer as the composing region. apply first
 * clears any existing composition, then clamps both ends into the buffer length and sets the
 * region in ascending order. An empty range leaves no composition at all.
 */
package unnamed;

public final class SetComposingRegionCommand
implements TextEditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int n, int n2) {
        this.start = n;
        this.end = n2;
    }

    @Override
    public final void apply(EditBuffer editBuffer) {
        // A compositionStart of -1 means no composition is set.
        boolean hasComposition = editBuffer.compositionStart != -1;
        GapBuffer buffer = (GapBuffer) editBuffer.buffer;
        if (hasComposition) {
            editBuffer.compositionStart = -1;
            editBuffer.compositionEnd = -1;
        }
        // Clamping makes out-of-range ends valid: with a buffer of length 5, start 3 and end 9
        // become 3 and 5.
        int composingStart = RangeFactory.coerceIn(this.start, 0, buffer.length());
        int composingEnd = RangeFactory.coerceIn(this.end, 0, buffer.length());
        // Equal ends give an empty region, so nothing is set and the earlier clear stands.
        if (composingStart != composingEnd) {
            if (composingStart < composingEnd) {
                editBuffer.setComposition(composingStart, composingEnd);
                return;
            }
            // Reversed ends are swapped, so start 4 and end 1 set the region from 1 to 4.
            editBuffer.setComposition(composingEnd, composingStart);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) object;
        if (this.start != setComposingRegionCommand.start) {
            return false;
        }
        if (this.end != setComposingRegionCommand.end) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 combination of both fields, consistent with equals.
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        return "SetComposingRegionCommand(start=" + this.start + ", end=" + this.end + ")";
    }
}
