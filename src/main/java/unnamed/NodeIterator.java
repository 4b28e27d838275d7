/*
 * Walks linked entries forward through next links, from a start node up to and including an end
 * node. When the owner reports a removal through unlink, the iterator repairs its two cursors so
 * that iteration can continue.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends EntryRemovalListener implements Iterator {
    public LinkedEntry end;
    public LinkedEntry current;

    public NodeIterator(final LinkedEntry c, final LinkedEntry e) {
        this.end = e;
        this.current = c;
    }

    // Keeps the iteration valid when an entry is removed from the underlying list.
    @Override
    public final void unlink(final LinkedEntry o) {
        // Removing the single node that is both current and end clears both, so hasNext turns
        // false.
        if (this.end == o && o == this.current) {
            this.current = this.end = null;
        }
        LinkedEntry oc = this.end;
        if (oc == o) {
            oc = oc.previous;
            this.end = oc;
        }
        LinkedEntry cc = this.current;
        if (cc == o) {
            // A removed current node becomes null once end is gone; otherwise iteration steps to
            // its next node.
            cc = ((cc == oc || oc == null) ? null : cc.next);
            this.current = cc;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final Object next() {
        final LinkedEntry cc = this.current;
        final LinkedEntry last = this.end;
        // Returning end, or having no end, clears current, so end is the last node returned.
        this.current = ((cc == last || last == null) ? null : cc.next);
        return cc;
    }
}
