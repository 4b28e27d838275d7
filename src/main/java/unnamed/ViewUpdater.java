/*
 * A two-argument callback that applies one update to a library summaries fragment and ignores its
 * first argument. kind chooses the update. Kind 0 shows a loaded item list. Kind 1 refreshes the
 * states of single items in the adapter. Any other kind sets the toolbar title from a playback
 * state. Every throwable, including the checked Exception for an unsupported state, reaches the
 * caller unwrapped.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import project.widget.SecNavigationView;

public final class ViewUpdater implements Function2 {

    /**
     * Chooses the branch that invoke runs; it is fixed at construction.
     */
    public final byte kind;
    public final LibrarySummariesFragment2 fragment;

    public ViewUpdater(LibrarySummariesFragment2 summariesFragment, byte kind) {
        this.kind = kind;
        this.fragment = summariesFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (this.kind) {
                case 0: {
                    // Hides the loading bar and shows the list. Sets the toolbar's secondary title
                    // to the item count, so an empty list shows "0", then passes the list to the
                    // adapter.
                    List newTabs = (List) second;
                    ((View) this.fragment.loadingBar.getValue()).setVisibility(View.GONE);
                    ((RecyclerView) this.fragment.recyclerView.getValue()).setVisibility(View.VISIBLE);
                    ((SecNavigationView) this.fragment.toolbar.getValue()).setSecondaryTitle(String.valueOf(newTabs.size()));
                    ((SummariesAdapter) this.fragment.adapter.getValue()).submitItems(newTabs);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Map newState = (Map) second;
                    SummariesAdapter adapter = (SummariesAdapter) this.fragment.adapter.getValue();
                    // The previous map is kept before it is replaced, so each item's new state can
                    // be compared with its old one.
                    Map oldValue = adapter.itemStates;
                    adapter.itemStates = newState;
                    // Walks the displayed items in order, so index matches the adapter position.
                    // An item gets a one-item change notice, with its new state as payload, only
                    // when the new map has a state for it and that state differs from the old one.
                    // Items missing from the new map are left as they are.
                    Iterator iterator = adapter.differ.items.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Pair pair = (Pair) iterator.next();
                        Value additionItem = (Value) pair.getFirst();
                        ItemState newItemState = (ItemState) newState.get(additionItem.id);
                        if (newItemState != null) {
                            Object oldItemState = oldValue.get(additionItem.id);
                            if (!newItemState.equals(oldItemState)) {
                                adapter.observable.notifyRangeChanged(index, 1, newItemState);
                            }
                        }
                        index++;
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    PlaybackState3 newValue = (PlaybackState3) second;
                    SecNavigationView secNavigationView = (SecNavigationView) this.fragment.toolbar.getValue();
                    // Ordinals 1, 2 and 3 choose the next, continue and finished titles. Any other
                    // ordinal, including 0, throws.
                    int ordinal = newValue.ordinal();
                    String title;
                    if (ordinal == 1) {
                        title = this.fragment.getString(com.miretra.books.R.string.library_summaries_next);
                    } else if (ordinal == 2) {
                        title = this.fragment.getString(com.miretra.books.R.string.library_summaries_continue);
                    } else if (ordinal == 3) {
                        title = this.fragment.getString(com.miretra.books.R.string.library_summaries_finished);
                    } else {
                        throw new Exception("Unsupported type ");
                    }
                    secNavigationView.setTitle(title);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Passing through sneakyThrow lets the checked Exception above escape without being
            // declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
