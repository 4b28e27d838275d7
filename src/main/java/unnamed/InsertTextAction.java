/*
 * Edits a text buffer as a one-argument function: the composition range if present, else the
 * selection bounds, is replaced with the text, then a collapsed cursor is set and clamped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class InsertTextAction implements Function1 {
    public final boolean keepSelection;
    public final int offset;
    public final String text;
    public InsertTextAction(int offset, String text, boolean keepSelection) {
        super();
        this.text = text;
        this.offset = offset;
        this.keepSelection = keepSelection;
    }

    // Replaces the composition (or the selection) with the text and moves the cursor relative to it.
    @Override
    public final Object invoke(Object obj) {
        gke buffer = (gke) obj;
        String insertedText = this.text;

        ape composition = buffer.g;
        if (composition != null) {
            // The range packs two ints in one long, upper 32 bits then lower; 0x0000000500000009
            // passes 5 and 9.
            long range = composition.a;
            AppUtilsKt.replaceTextMinimal(buffer, (int)(range >> 32), (int)(range & 0xffffffffL), insertedText);
        } else {
            AppUtilsKt.replaceTextMinimal(buffer, ape.g(buffer.f), ape.f(buffer.f), insertedText);
        }
        int cursor = ape.g(buffer.f);
        // With text "abc", offset 2 moves the cursor 1 past the base position, offset 0 moves it 3
        // back and offset -1 moves it 4 back; coerceIn then keeps it within 0 and the text length.
        if (offset > 0) {
            cursor += offset - 1;
        } else {
            cursor += offset - insertedText.length();
        }
        buffer.d = keepSelection;
        cursor = RangesKt.coerceIn(cursor, 0, buffer.b.length());
        buffer.g(vrh.c(cursor, cursor));
        return Unit.INSTANCE;
    }
}
