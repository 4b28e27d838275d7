/*
 * Binds one download button per list item, each item being a Pair, with DiffStrategy.pairCallback
 * deciding which rows changed. Change payloads give cheap partial updates: a DownloadState payload
 * goes straight into the button, a PROGRESS payload rebinds with false, and anything else gets the
 * full bind with true.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;

import project.widget.book_download_button.BookDownloadButton;

public final class DownloadButtonAdapter extends ListAdapterBase {
    public final ItemSource downloadStates;
    public final ItemSource progressFlows;
    public final ItemSource clickHandlers;
    public final ItemSource retryHandlers;
    public final ItemSource cancelHandlers;
    /**
     * Starts as an empty map and is a public, reassignable field.
     */
    public Map extras;

    public DownloadButtonAdapter(
            ItemSource downloadStates,
            ItemSource progressFlows,
            ItemSource clickHandlers,
            ItemSource retryHandlers,
            ItemSource cancelHandlers) {
        super(DiffStrategy.pairCallback);

        this.downloadStates = downloadStates;
        this.progressFlows = progressFlows;
        this.clickHandlers = clickHandlers;
        this.retryHandlers = retryHandlers;
        this.cancelHandlers = cancelHandlers;
        this.extras = EmptyMapImpl.INSTANCE;
    }

    @Override
    public void onBindViewHolder(final ListHolder holder, int position, List payloads) {
        DownloadButtonViewHolder holder2 = (DownloadButtonViewHolder) holder;
        // Starting the iterator at size makes previous() return the last payload first.
        ListIterator listIterator = payloads.listIterator(payloads.size());
        Object object = null;

        // The most recent download state in the payloads wins
        DownloadState state = null;
        while (listIterator.hasPrevious()) {
            object = listIterator.previous();
            if (object instanceof DownloadState) {
                break;
            }
        }

        // This check is needed after the loop. If no payload is a DownloadState, the loop ends
        // holding the first payload, and with no payloads object stays null, so in both cases
        // state stays null.
        if (object instanceof DownloadState) {
            state = (DownloadState) object;
        }

        // Example: payloads [PROGRESS, stateA, stateB] set stateB on the button and skip
        // rebinding. [PROGRESS] alone rebinds with false, and an empty list reaches the full bind.
        if (state != null) {
            ((BookDownloadButton) holder2.button.getValue()).setState(state);
        } else if (payloads.contains(DownloadPayload.PROGRESS)) {
            holder2.bind((Pair) getItem(position), false);
        } else {
            onBindViewHolder(holder2, position);
        }
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadButtonViewHolder(this, parent);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        DownloadButtonViewHolder holder2 = (DownloadButtonViewHolder) holder;
        holder2.bind((Pair) getItem(position), true);
    }
}
