/*
 * Presents a ViewGroup's children as a Kotlin Sequence.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class ViewGroupChildrenSequence implements Sequence {

    final ViewGroup viewGroup;

    public ViewGroupChildrenSequence(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public final Iterator iterator() {
        // A fresh iterator is made on each call, so the sequence can be walked more than once.
        ViewGroup viewGroup = this.viewGroup;
        return new ViewGroupChildrenIterator(viewGroup);
    }
}
