/*
 * Lazy iterator that yields only the source elements passing a filter. In mode 0 the filter is an
 * ItemFilter, and in mode 1 it is membership in an allowed set. hasNext looks ahead and caches the
 * next match in nextValue, and next hands it out and clears it. state records whether a value is
 * cached, consumed, exhausted or being searched for.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class FilteredIterator extends ReadOnlyIterator
{
    public Iterator source;
    public Object filter;
    public Object nextValue;
    public byte mode;
    /**
     * state becomes 1 after a match is cached, 2 after next consumes it, 3 once the source runs
     * out and 4 while a search runs.
     */
    public int state = 2;

    public FilteredIterator(final Set items, final Set allowed) {
        this();
        this.mode = 1;
        this.filter = allowed;
        this.source = items.iterator();
    }

    @Override
    public final boolean hasNext() {
        // StateChecks.check receives false when hasNext is re-entered during a search, for example
        // from inside an ItemFilter.
        StateChecks.check(this.state != 4);
        final int index = HashUtils.stateIndex(this.state);
        if (index == 0) {
            return true;
        }
        if (index == 2) {
            return false;
        }
        // state is set to 4 before scanning so that re-entry during the scan is caught above.
        this.state = 4;
        Object found = null;
        search: switch (this.mode) {
            case 0: {
                while (this.source.hasNext()) {
                    final Object next = this.source.next();
                    if (((ItemFilter) this.filter).apply(next)) {
                        found = next;
                        break search;
                    }
                }
                this.state = 3;
                break;
            }
            default: {
                while (this.source.hasNext()) {
                    final Object next = this.source.next();
                    if (((Set) this.filter).contains(next)) {
                        found = next;
                        break search;
                    }
                }
                this.state = 3;
                break;
            }
        }
        this.nextValue = found;
        // State 3 means the source ran out with no match, and nextValue is then null.
        if (this.state == 3) {
            return false;
        }
        this.state = 1;
        return true;
    }

    @Override
    public final Object next() {
        // next calls hasNext, so calling next alone still searches. The cached value is cleared so
        // the iterator does not keep a reference to it.
        if (this.hasNext()) {
            this.state = 2;
            final Object value = this.nextValue;
            this.nextValue = null;
            return value;
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    public FilteredIterator(final Iterator source, final ItemFilter filter) {
        this();
        this.mode = 0;
        this.source = source;
        this.filter = filter;
    }

    /**
     * mode starts at 0. The other constructors then set mode, source and filter.
     */
    public FilteredIterator() {
        super((byte) 0);
    }
}
