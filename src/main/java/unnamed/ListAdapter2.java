/*
 * Binds IdHolder items to image views. Each bind attaches a click handler for the item and queues
 * a load of the item's image path into the view through the context's image loader.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

public final class ListAdapter2 extends BaseListAdapter {
    public Function1 itemListener;

    public ListAdapter2(UiHelpers2 uiStateMapper) {
        super(uiStateMapper);
    }

    @Override
    public long getItemId(int i) {
        // The stable id is the hash of the item's id, so two items whose ids hash alike share an
        // item id.
        return ((IdHolder) getItem(i)).id.hashCode();
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, int i) {
        CollectionItemViewHolder holder = (CollectionItemViewHolder) baseViewHolder;
        Object value = getItem(i);
        value.getClass();
        IdHolder item = (IdHolder) value;
        // The listener is replaced on every bind, so a recycled view reports the item now at its
        // position.
        holder.itemView.setOnClickListener(new ClickActionHandler(holder.adapter, item, (byte) 22));
        // The whole item view is cast to ImageView, so the holder's view must be an ImageView or
        // this throws ClassCastException.
        ImageView artworkImageView = (ImageView) holder.itemView;
        String imagePath = item.imagePath;
        ImageLoader loader = ImageLoaderProvider.get(artworkImageView.getContext());
        ImageRequestBuilder builder = new ImageRequestBuilder(artworkImageView.getContext());
        builder.data = imagePath;
        ImageViewBinder.bindTarget(builder, artworkImageView);
        loader.enqueue(builder.build());
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        return new CollectionItemViewHolder(this, viewGroup);
    }
}
