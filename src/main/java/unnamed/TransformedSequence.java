/*
 * Wraps a source Sequence with a transform object whose role depends on kind. The public
 * two-argument constructor fixes kind 1 and rejects null arguments, while the three-argument
 * constructor stores any kind without checks. iterator reads source and transform again on every
 * call, so each iteration starts over from the source.
 */
package unnamed;

import io.customer.messaginginapp.inbox.data.InboxSelection$select$$inlined$thenByDescending$1;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TransformedSequence implements Sequence {
    public final byte kind;
    public final Sequence source;
    public final Object transform;

    public TransformedSequence(Sequence source, Function1 transform) {
        this.kind = (byte) 1;
        source.getClass();
        transform.getClass();
        this.source = source;
        this.transform = transform;
    }

    // kind 0 iterates a wrapped iterable, kind 1 transforms lazily, any other kind iterates a sorted snapshot.
    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        Object transform = this.transform;
        Sequence source = this.source;
        switch (kind) {
            case 0:
                // Kind 0 needs source to be an IterableSequence and transform an ElementTransform;
                // any other types throw ClassCastException.
                return new IterableTransformIterator(((Iterable) ((IterableSequence) source).iterable).iterator(), (ElementTransform) transform);
            case 1:
                // The iterator receives this whole object rather than only the source.
                return new SequenceTransformIterator(this);
            default:
                {
                    // Drains the entire source into a list and sorts it before returning, so this
                    // kind is eager and a source that never ends never yields an iterator.
                    SortableSequence sortable = (SortableSequence) source;
                    ArrayList list = new ArrayList<>();
                    SortableSequenceIterator iterator = new SortableSequenceIterator(sortable);
                    while (iterator.hasNext()) {
                        list.add(iterator.next());
                    }
                    CollectionUtils.sortWith((InboxSelection$select$$inlined$thenByDescending$1) transform, list);
                    return list.iterator();
                }
        }
    }

    /**
     * No null checks: kind, source and transform are stored exactly as given.
     */
    public TransformedSequence(Sequence sequence, Object transform, byte kind) {
        this.kind = kind;
        this.source = sequence;
        this.transform = transform;
    }
}
