/*
 * An Iterable with two variants chosen by the constructor used. Kind 0 asks the source's
 * DispatchingCallback delegate to findAll matches for a string. Kind 1 walks two lists one after
 * the other through a ChainedIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ChainedIterable implements Iterable {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ChainedIterable(Source source, String str) {
        this.kind = (byte) 0;
        this.first = str;
        this.second = source;
    }

    public ChainedIterable(ChainMarker chainMarker, List list, List list2) {
        this.kind = (byte) 1;
        this.first = list;
        this.second = list2;
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Source source = (Source) second;
                String str = (String) first;
                // Each call runs the lookup again instead of caching results, so toString repeats
                // it too.
                return ((DispatchingCallback) source.delegate).findAll(source, str);
            default:
                return new ChainedIterator(((List) first).iterator(), ((List) second).iterator());
        }
    }

    @Override
    public String toString() {
        String superString;
        byte kind = this.kind;
        switch (kind) {
            // Kind 0 prints its elements as "[a, b]", joined with ", ". Kind 1 falls back to
            // Object.toString.
            case 0:
                SeparatorJoiner separatorJoiner = new SeparatorJoiner(", ", (byte) 9);
                StringBuilder sb = new StringBuilder();
                char c = '[';
                sb.append(c);
                Iterator iterator = this.iterator();
                separatorJoiner.appendAll(sb, iterator);
                c = ']';
                sb.append(c);
                superString = sb.toString();
                break;
            default:
                superString = super.toString();
        }
        return superString;
    }
}
