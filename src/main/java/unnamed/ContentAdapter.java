/*
 * RecyclerView adapter with two modes fixed by its constructor. Mode 0 lists KeyPoint items in the
 * key point layout and diffs them with the CONTENT_KEYS comparator. Mode 1 lists Pair rows of a
 * Dispatcher book and a count, with stable ids and the PAIR_LISTS comparator. The id, view type,
 * create and bind methods all branch on the same viewType flag, so holders and items of both modes
 * must not be mixed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import com.miretra.books.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ContentAdapter extends BaseListAdapter {
    public final Function1 onClick;
    public final byte viewType;

    public ContentAdapter(LambdaAdapter lambdaAdapter) {
        super(ComparatorKind.CONTENT_KEYS);
        this.viewType = (byte) 0;
        this.onClick = lambdaAdapter;
    }

    public ContentAdapter(BookClickFunctionReference bookClickFunctionReference) {
        super(ComparatorKind.PAIR_LISTS);
        this.viewType = (byte) 1;
        this.onClick = bookClickFunctionReference;
        // Stable ids are turned on only in mode 1, where getItemId supplies them.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 1:
                Dispatcher dispatcher = (Dispatcher) ((Pair) getItem(position)).first;
                // The id is the book id's hashCode widened to long, so two books whose ids hash
                // alike get the same item id.
                return dispatcher.id.hashCode();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 0:
                // The layout resource id doubles as the view type, so onCreateViewHolder can
                // compare against it directly.
                if ((KeyPoint) getItem(position) instanceof KeyPoint)
                    return R.layout.item_book_content_key_point;
                MultiKindHandler.throwUnreachable();
                return 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                KeyPointHolder keyPointHolder = (KeyPointHolder) viewHolder;
                Object item = getItem(position);
                item.getClass();
                keyPointHolder.bind((KeyPoint) item);
                return;
            default:
                PairViewHolder pairViewHolder = (PairViewHolder) viewHolder;
                Object item_pair = getItem(position);
                item_pair.getClass();
                Pair pair = (Pair) item_pair;
                ContentAdapter adapter = pairViewHolder.adapter;
                Dispatcher book = (Dispatcher) pair.first;
                // Number.intValue truncates, so a stored count of 3.7 is shown as "3".
                int count = ((Number) pair.second).intValue();
                View view_pair = pairViewHolder.itemView;
                // The click handler captures this adapter and the row's book, so it acts on the
                // bound item rather than on a position.
                view_pair.setOnClickListener(
                        new ClickActionHandler(adapter, book,
                                (byte) 0x18));
                ImageView imageView = pairViewHolder.coverView;
                ImageLoader imageLoader = ImageLoaderProvider.
                        get(imageView.getContext());
                // The image request is built from the cover view's context and bound to that view
                // before loading.
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
                imageRequestBuilder.url = book.imageUrl;
                ImageViewBinder.bind(imageRequestBuilder, imageView);
                imageLoader.load(imageRequestBuilder.build());
                pairViewHolder.titleView.setText(book.title);
                pairViewHolder.subtitleView.setText(book.subtitle);
                pairViewHolder.countView.setText(String.valueOf(count));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.viewType) {
            case 0: {
                KeyPointHolder instance;
                if (viewType == R.layout.item_book_content_key_point) {
                    instance = new KeyPointViewHolder2(this, viewGroup);
                } else {
                    Context context = viewGroup.getContext();
                    context.getClass();
                    Space space = new Space(context);
                    instance = new EmptyViewHolder(space);
                }
                return instance;
            }
            default:
                return new PairViewHolder(this, viewGroup);
        }
    }
}
