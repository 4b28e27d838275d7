/*
 * Vertical section view that inflates a layout holding a section title and a RecyclerView of
 * collections. The title, the RecyclerView and the list adapter are resolved lazily, and the
 * constructor forces the last two and connects them. setCollections and setCollectionClickAction
 * keep their fields and the adapter in step. Saved state nests the parent's state together with
 * the layout manager's own saved state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.books.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import project.widget.section_title.SectionTitle;
import kotlin.collections.EmptyList;

public final class SectionCollectionsView extends LinearLayoutCompat implements StateSaver {
    public final SynchronizedLazy collectionsAdapter;
    public List collections;
    public Function1 collectionClickAction;
    public final SynchronizedLazy recyclerView;
    public final SynchronizedLazy sectionTitleView;

    public SectionCollectionsView(Context context) {
        super(context, null);
        View.inflate(context, R.layout.layout_section_collections, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // One offset serves as both top and bottom padding, while left and right padding keep
        // their current values.
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.section_vertical_offset);
        setPadding(getPaddingLeft(), dimensionPixelOffset, getPaddingRight(), dimensionPixelOffset);

        this.sectionTitleView = LazyFactory.lazy(new SectionCollectionsLazyValue(this, (byte) 0));
        this.recyclerView = LazyFactory.lazy(new SectionCollectionsLazyValue(this, (byte) 1));

        // Starts with an empty list and a default click action until the setters replace them.
        this.collections = EmptyList.INSTANCE;
        this.collectionClickAction = new DefaultFunctions((byte) 10);
        this.collectionsAdapter = LazyFactory.lazy(new SectionCollectionsLazyValue(this, (byte) 2));

        // Calling getRv and the adapter getter here forces both lazies during construction.
        RecyclerView rv = getRv();
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change its
        // own size, which lets it skip some layout passes.
        rv.setHasFixedSize(true);
        rv.setAdapter(getCollectionsListAdapter());
    }

    private ListAdapter2 getCollectionsListAdapter() {
        return (ListAdapter2) this.collectionsAdapter.getValue();
    }

    private RecyclerView getRv() {
        Object value = this.recyclerView.getValue();
        return (RecyclerView) value;
    }

    public final Function1<CollectionItem, Unit> getCollectionClickAction() {
        return this.collectionClickAction;
    }

    public final List<CollectionItem> getCollections() {
        return this.collections;
    }

    public final SectionTitle getSectionTitle() {
        Object value = this.sectionTitleView.getValue();
        return (SectionTitle) value;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // State of any other type goes to the parent unchanged; only SavedCollectionsState is
        // unpacked.
        if (!(parcelable instanceof SavedCollectionsState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedCollectionsState state = (SavedCollectionsState) parcelable;
        super.onRestoreInstanceState(state.superState);

        androidx.recyclerview.widget.a layoutManager = getRv().getLayoutManager();
        if (layoutManager != null) {
            // With no layout manager attached, the saved layout state is dropped.
            layoutManager.t0(state.layoutState);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Object creator = SavedCollectionsState.CREATOR;
        Parcelable superState = super.onSaveInstanceState();
        // A null parent state means nothing is saved at all, so the layout state is lost as well.
        if (superState == null) return null;

        SavedCollectionsState state = new SavedCollectionsState(superState);
        androidx.recyclerview.widget.a layoutManager = getRv().getLayoutManager();
        // layoutState stays null when no layout manager is attached; restore then passes that null
        // to t0 as it is.
        state.layoutState = layoutManager != null ? layoutManager.u0() : null;

        return state;
    }

    /**
     * Updates both the field and the adapter's clickHandler, so clicks use the new action at once.
     */
    public final void setCollectionClickAction(Function1<? super CollectionItem, Unit> collectionClickAction) {
        this.collectionClickAction = collectionClickAction;

        ListAdapter2 adapter = getCollectionsListAdapter();
        adapter.clickHandler = collectionClickAction;
    }

    public final void setCollections(List<CollectionItem> collections) {
        this.collections = collections;
        // The list is kept by reference and handed to the adapter's submitItems.
        getCollectionsListAdapter().submitItems(collections);
    }
}
