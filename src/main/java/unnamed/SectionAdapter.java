/*
 * Backs a sectioned list whose view types come from each SectionItem. onCreateViewHolder maps six
 * fixed type numbers to holders: a margined search view, a header view, or one of four
 * text-section variants. Any other type gets an empty Space. Binding hands the item at the
 * position, or a SectionItem found via the payload list, to the holder's bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.miretra.books.R;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class SectionAdapter extends ItemListAdapter {
    public SectionAdapter(ButtonComponent buttonComponent) {
        super(buttonComponent);
    }

    @Override
    public final int getItemViewType(int position) {
        // Every item's viewType must be one of the numbers tested in onCreateViewHolder, or its
        // row is created as an empty Space.
        return ((SectionItem) getItem(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        payloads.getClass();
        // When CollectionsKt.R(payloads) yields a SectionItem, that item is bound directly. Any
        // other result, null included, falls back to a full bind from getItem(position).
        Object payload = CollectionsKt.R(payloads);
        if (payload != null && payload instanceof SectionItem) {
            sectionHolder.bind((SectionItem) payload);
            return;
        }
        onBindViewHolder(sectionHolder, position);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 23578, 41247, 52755 and 71234 create TextSectionHolder variants 0, 1, 2 and 3;
        // 31288 creates a header; 11256 creates the search view.
        if (viewType != 11256) {
            if (viewType != 23578) {
                if (viewType != 31288) {
                    if (viewType != 41247) {
                        if (viewType != 52755) {
                            if (viewType != 71234) {
                                Context context = parent.getContext();
                                context.getClass();
                                Space space = new Space(context);
                                return new ViewHolderWrapper(space, (byte) 2);
                            }
                            Context context = parent.getContext();
                            context.getClass();
                            return new TextSectionHolder(context, (byte) 3);
                        }
                        Context context = parent.getContext();
                        return new TextSectionHolder(Objects.requireNonNull(context), (byte) 2);
                    }
                    Context context = parent.getContext();
                    return new TextSectionHolder(Objects.requireNonNull(context), (byte) 1);
                }
                Context context = parent.getContext();
                context.getClass();
                SectionHeaderView headerView = new SectionHeaderView(context);
                return new ViewHolderWrapper(headerView, (byte) 0);
            }
            Context context = parent.getContext();
            return new TextSectionHolder(Objects.requireNonNull(context), (byte) 0);
        }
        Context context = parent.getContext();
        context.getClass();
        SearchSectionView searchView = new SearchSectionView(context, null);
        // The search layout is inflated straight into the custom view, which then acts as the root
        // of the row.
        View.inflate(context, R.layout.layout_section_search, searchView);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.section_horizontal_offset);
        int dimensionPixelOffset2 = context.getResources().getDimensionPixelOffset(R.dimen.section_horizontal_offset);
        // Both offsets are read from the same dimension, so all four margins are equal; for
        // example, an offset of 16 px gives 16 px on every side.
        marginLayoutParams.setMargins(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset, dimensionPixelOffset2);
        searchView.setLayoutParams(marginLayoutParams);
        return new ViewHolderWrapper(searchView, (byte) 1);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        Object item = getItem(position);
        item.getClass();
        sectionHolder.bind((SectionItem) item);
    }
}
