/*
 * Key formatter whose mode byte chooses its behavior. Mode 0 formats a sequence of values as one
 * field. Mode 1 writes each value in a TagGroup's index as its own field, keyed by the entry name.
 * For any other mode, each method defers to the LabeledKey default.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultiValueFormatter extends LabeledKey {
    public final byte mode;

    public MultiValueFormatter(String str, Class cls, boolean z, boolean z2, byte b) {
        super(str, cls, z, z2);

        this.mode = b;
    }

    @Override
    public void formatValues(Iterator it, ContextFormatter contextFormatter) {
        switch (this.mode) {
            case 0:
                // An empty iterator appends nothing. A single value is appended as is and keeps
                // its type, while two or more values become one string such as "[a,b,c]".
                if (it.hasNext()) {
                    Object next = it.next();
                    if (!it.hasNext()) {
                        contextFormatter.appendField(next, this.label);
                        return;
                    }
                    // Several values are joined into one bracketed list.
                    StringBuilder sb = new StringBuilder("[");
                    sb.append(next);
                    do {
                        sb.append(',').append(it.next());
                    } while (it.hasNext());
                    contextFormatter.appendField(sb.append(']').toString(), this.label);
                }
                return;
            default:
                super.formatValues(it, contextFormatter);
                return;
        }
    }

    @Override
    public void writeEntries(Object obj, ContextFormatter contextFormatter) {
        switch (this.mode) {
            case 1:
                // A null group writes nothing. An entry with values yields one field per value
                // under its key.
                TagGroup tagGroup = (TagGroup) obj;
                if (tagGroup != null) {
                    ValueSetMap map = tagGroup.store.index;
                    map.getClass();
                    MapEntryIterator it = new MapEntryIterator(map, (byte) 1);
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (!((Set) entry.getValue()).isEmpty()) {
                            for (Object value : (Set) entry.getValue()) {
                                contextFormatter.appendField(value, (String) entry.getKey());
                            }
                        } else {
                            // An entry with an empty set still yields one field, with a null
                            // value, so its key always appears in the output.
                            contextFormatter.appendField(null, (String) entry.getKey());
                        }
                    }
                    return;
                }
                return;
            default:
                super.writeEntries(obj, contextFormatter);
                return;
        }
    }
}
