/*
 * Two-argument callback bound to a CardStackHost. Mode 0 sends a progress value to the progress
 * bar; any other mode applies a new item list, toggles the loading, empty and card views, and
 * updates the card adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import feature.repeat.card_stack_view.CardStackView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardStackUpdater implements Function2 {
    public final byte mode;
    public final CardStackHost host;

    public CardStackUpdater(CardStackHost cardStackHost, byte b) {
        this.mode = b;
        this.host = cardStackHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        CardStackHost host = this.host;
        switch (b) {
            case 0:
                ((Float) obj).floatValue();
                // Only the second argument is used; it is truncated to int, so 42.7 sets progress
                // 42, with animation requested.
                float f = (Float) obj2;
                ((ProgressBar) host.progressBar.getValue()).setProgress((int) f, true);
                return Unit.INSTANCE;
            default:
                List oldItems = (List) obj;
                List newItems = (List) obj2;
                ((View) host.loadingView.getValue()).setVisibility(View.GONE);
                ((View) host.cardStackContainer.getValue()).setVisibility(true ^ newItems.isEmpty() ? View.VISIBLE : View.GONE);
                ((View) host.emptyView.getValue()).setVisibility(newItems.isEmpty() ? View.VISIBLE : View.GONE);
                ((CardStackView) host.cardStackView.getValue()).setVisibility(!newItems.isEmpty() ? View.VISIBLE : View.GONE);
                CardAdapter cardAdapter = (CardAdapter) host.cardAdapter.getValue();
                cardAdapter.getClass();
                List items = cardAdapter.items;
                // A diff runs only when the adapter already had items and the count changed, and
                // it runs before items is replaced. An empty adapter, or an equal count such as 5
                // to 5, gets a full refresh instead.
                if (!items.isEmpty() && items.size() != newItems.size()) {
                    DiffUtil.calculateDiff(new ItemDiffCallback(cardAdapter.items, newItems)).dispatchUpdatesTo(new AdapterUpdateListener(cardAdapter));
                    cardAdapter.items = newItems;
                } else {
                    cardAdapter.items = newItems;
                    cardAdapter.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
