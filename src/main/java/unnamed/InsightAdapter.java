/*
 * List adapter for Insight rows. c reports the row count from items, n creates an
 * InsightViewHolder, and l binds one row. Both items and expandedKeys start as the shared
 * EmptyListHolder.INSTANCE and are replaced by assignment. A row's id in expandedKeys decides
 * whether its add or remove button shows, and all three buttons send taps to InsightClickListener
 * with a distinct variant.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miretra.books.R;

import java.util.List;

public final class InsightAdapter extends pza {
    public final InsightAction firstListener;
    public final InsightAction secondListener;
    public final InsightAction thirdListener;
    public List items;
    public List expandedKeys;

    public InsightAdapter(final InsightAction firstListener, final InsightAction secondListener, final InsightAction thirdListener) {
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.thirdListener = thirdListener;
        // Both lists point to the same empty instance, so the count is 0 until items is assigned.
        this.expandedKeys = (this.items = EmptyListHolder.INSTANCE);
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final void l(final n0b viewHolder, final int n) {
        final InsightViewHolder holder = (InsightViewHolder)viewHolder;
        final LazyView pageView = holder.pageView;
        final LazyView removeButton = holder.removeButton;
        // n must be below items.size(), which c reports, or List.get throws.
        final Insight insight = (Insight)this.items.get(n);
        insight.getClass();
        final LazyView addButton = holder.addButton;
        // Visibility is read from the holder's own adapter's expandedKeys.
        final InsightAdapter adapter = holder.adapter;
        ((View)addButton.getValue()).setVisibility(adapter.expandedKeys.contains(insight.id) ^ true ? View.VISIBLE : View.GONE);
        ((View)removeButton.getValue()).setVisibility(adapter.expandedKeys.contains(insight.id) ? View.VISIBLE : View.GONE);
        TextBinder.bind((TextView)holder.textView.getValue(), insight.formatItems());
        ((TextView)pageView.getValue()).setText(((TextView)pageView.getValue()).getContext().getString(R.string.from_key_point, new Object[] { insight.page + 1 }));
        ((View)addButton.getValue()).setOnClickListener(new InsightClickListener(adapter, insight, (byte)0));
        ((View)removeButton.getValue()).setOnClickListener(new InsightClickListener(adapter, insight, (byte)1));
        ((View)holder.actionButton.getValue()).setOnClickListener(new InsightClickListener(adapter, insight, (byte)2));
    }

    @Override
    public final n0b n(final ViewGroup viewGroup, final int n) {
        return new InsightViewHolder(this, viewGroup);
    }
}
