/*
 * Adapts repeat items to rows built from the item_to_repeat layout. Binding a placeholder shows a
 * clickable overlay, and binding a book loads its cover URL into the image view. Both show how
 * many of the deck's cards are not yet completed, as a plural string. Row clicks and overlay
 * clicks both go to RepeatItemClickListener, with kind 0 for the row and kind 1 for the overlay.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class RepeatItemAdapter extends BaseListAdapter {

    public final RepeatCardProvider cardProvider;

    public RepeatItemAdapter(RepeatCardProvider cardProvider) {
        // The diff callback lets the base adapter work out which items changed.
        super(ItemCallbacks.repeatItemDiff);
        this.cardProvider = cardProvider;
    }

    @Override
    public final int getItemLayout(int i) {
        return R.layout.item_to_repeat;
    }

    @Override
    public final ScreenHost createHolder(ViewGroup viewGroup, int i) {
        return new RepeatItemViewHolder(this, viewGroup);
    }

    @Override
    public final void bindHolder(ScreenHost screenHost, int i) {
        ImageView imageView;
        RepeatItemViewHolder holder = (RepeatItemViewHolder) screenHost;
        LazyValue labelLazy = holder.countLabel;
        LazyValue imageLazy = holder.coverImage;
        LazyValue overlayLazy = holder.overlay;
        Object obj = getItem(i);
        RepeatItem repeatItem = (RepeatItem) obj;

        // Holders are reused, so the row listener is set on every bind to point at the current
        // item.
        holder.itemView.setOnClickListener(new RepeatItemClickListener(holder.adapter, repeatItem, (byte) 0));

        Objects.checkIndex(0, 3);
        // A placeholder hides the cover as INVISIBLE, so the cover keeps its layout space, and
        // shows the overlay.
        if (repeatItem instanceof PlaceholderRepeatItem) {
            ((View) overlayLazy.getValue()).setOnClickListener(new RepeatItemClickListener(holder.adapter, repeatItem, (byte) 1));
            ((ImageView) imageLazy.getValue()).setVisibility(View.INVISIBLE);
            ((View) overlayLazy.getValue()).setVisibility(View.VISIBLE);
        } else {
            if (!(repeatItem instanceof BookRepeatItem)) {
                Assert.fail();
                return;
            }
            ((View) overlayLazy.getValue()).setOnClickListener(null);
            imageView = (ImageView) imageLazy.getValue();
            String imageUrl = ((BookRepeatItem) repeatItem).book.coverUrl;
            ImageLoaderClient imageLoader = ImageLoaderProvider.get(imageView.getContext());
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(imageView.getContext());
            requestBuilder.data = imageUrl;
            // The request targets this ImageView and is queued through the loader taken from the
            // view's context.
            ImageRequests.target(requestBuilder, imageView);
            imageLoader.enqueue(requestBuilder.build());
            ((ImageView) imageLazy.getValue()).setVisibility(View.VISIBLE);
            ((View) overlayLazy.getValue()).setVisibility(View.INVISIBLE);
        }
        // Only cards not yet completed are counted. A deck of 5 cards with 2 completed gives 3.
        Iterator it = repeatItem.deck.cards.iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            Object next = it.next();
            if (!((RepeatCard) next).completed) {
                arrayList.add(next);
            }
        }

        int size = Math.max(arrayList.size(), 0);
        TextView countView = (TextView) labelLazy.getValue();
        String quantityString;
        try {
            Context context = ((TextView) labelLazy.getValue()).getContext();
            Resources resources = context.getResources();
            Integer count = Integer.valueOf(size);
            // size chooses the plural form and also fills the placeholder, so 1 picks the singular
            // text.
            quantityString = resources.getQuantityString(R.plurals.repeat_cards, size, count);
        } catch (Exception e) {
            // If the lookup throws, the bare number is shown instead.
            quantityString = String.valueOf(size);
        }
        countView.setText(quantityString);
    }
}
