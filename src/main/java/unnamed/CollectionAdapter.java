/*
 * Implements one RecyclerView adapter class that runs in one of three modes, fixed by the
 * constructor and recorded in viewType: a list of icon/title resource pairs, a concatenation that
 * forwards every callback to child ModelAdapters, or a single collection header built from a
 * CollectionInfo. The data field holds the state for the chosen mode: an ArrayList of Pair, an
 * AdapterState or a CollectionInfo. Each override therefore switches on viewType before casting
 * data. In concatenation mode, a global position is split into a child wrapper and a local
 * position through AdapterState.obtainLookup, and that lookup is reset and stored back afterwards.
 * holderToWrapper records which child bound each holder, so later lifecycle callbacks reach that
 * same child.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.books.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class CollectionAdapter extends ModelAdapter {
    // 0: icon/title pairs, 1: concatenation of child adapters, 2: collection header
    public final byte viewType;
    /**
     * Its runtime type depends on viewType, and a cast to the wrong type for the mode throws
     * ClassCastException. In header mode it stays null until a CollectionInfo is assigned, and
     * null gives zero rows.
     */
    public Object data;

    /**
     * Pair mode: each element is a Pair of a drawable resource and a string resource. The string
     * resource doubles as the stable id (see getItemId), so two items with the same title resource
     * report the same id.
     */
    public CollectionAdapter(ArrayList items) {
        super();
        this.viewType = 0;
        this.data = items;
        setHasStableIds(true);
    }

    /**
     * Concatenation mode: the shared AdapterState is built completely before any child is added,
     * because each add reads its wrappers, index and idPolicy.
     */
    public CollectionAdapter(ConcatConfig config, ModelAdapter[] adapters) {
        super();
        this.viewType = 1;
        List adaptersList = Arrays.asList(adapters);
        AdapterState state = new AdapterState(0);
        state.attached = new ArrayList<>();
        state.holderToWrapper = new IdentityHashMap<>();
        state.wrappers = new ArrayList<>();
        state.lookup = new WrapperLookup((byte) 2, false);
        state.concatOwner = this;
        // isolateViewTypes picks which ViewTypeStorage translates between child and global view
        // types. state.index is set only here, so the choice holds for the adapter's whole life.
        if (config.isolateViewTypes) {
            IsolatedViewTypeStorage storage = new IsolatedViewTypeStorage((byte) 16, false);
            storage.globalTypeToWrapper = new SparseArray<>();
            storage.nextViewType = 0;
            state.index = storage;
        } else {
            SharedViewTypeStorage storage = new SharedViewTypeStorage((byte) 0);
            storage.typeToWrapper = new SparseArray<>();
            state.index = storage;
        }
        state.idPolicy = new StableIdPolicy((byte) 1);
        this.data = state;
        // Each pass inserts at index i, the current size of wrappers, so children keep the order
        // of the array.
        for (ModelAdapter adapter : (List<ModelAdapter>) adaptersList) {
            AdapterState current = (AdapterState) this.data;
            ArrayList arrayList = (ArrayList) current.wrappers;
            int i = arrayList.size();
            AdapterWrapper wrapperFor = null;
            if (i < 0 || i > arrayList.size()) {
                Preconditions.checkIndex(arrayList.size(), i, ". Given:", "Index must be between 0 and ");
                throw null;
            }
            boolean stableIds = adapter.hasStableIds;
            int size = arrayList.size();
            int i2 = 0;
            // This is a linear search by identity for an existing wrapper of this child. A child
            // passed twice is wrapped only once, and the repeat is skipped by the continue below.
            while (true) {
                if (i2 >= size) {
                    i2 = -1;
                    break;
                }
                if (((AdapterWrapper) arrayList.get(i2)).adapter == adapter) {
                    break;
                }
                i2++;
            }
            if (i2 != -1) {
                wrapperFor = (AdapterWrapper) arrayList.get(i2);
            }
            if (wrapperFor != null) {
                continue;
            }
            AdapterWrapper wrapper = new AdapterWrapper(adapter, current, (ViewTypeStorage) current.index,
                    (StableIdLookup) ((StableIdPolicy) current.idPolicy).config);
            arrayList.add(i, wrapper);
            // Every RecyclerView already attached is replayed to a newly added child. During
            // construction attached was just created empty, so this loop does nothing here.
            for (WeakReference reference : (ArrayList<WeakReference>) current.attached) {
                RecyclerView recyclerViewOrNull = (RecyclerView) reference.get();
                if (recyclerViewOrNull != null) {
                    adapter.onAttachedToRecyclerView(recyclerViewOrNull);
                }
            }
            // Rows are announced only for a child that has items, at the position offsetOf
            // computes for its wrapper.
            if (wrapper.itemCount > 0) {
                ((CollectionAdapter) current.concatOwner).notifyItemRangeInserted(current.offsetOf(wrapper), wrapper.itemCount);
            }
            current.recompute();
        }
        // Stable ids stay off in this mode, since getItemId reports -1 for every position.
        setHasStableIds(false);
    }

    /**
     * Header mode: data starts null, so getItemCount returns 0 until a CollectionInfo is set.
     */
    public CollectionAdapter() {
        super();
        this.viewType = 2;
    }

    @Override
    public int findRelativePosition(ModelAdapter adapter, BaseViewHolder viewHolder, int position) {
        // Only concatenation mode translates positions. It finds the child that bound the holder,
        // subtracts that child's offset and recurses into the child with the local position. A
        // holder this adapter did not bind gives -1. A local position outside the child's current
        // count means the child changed its data without notifying, and that throws.
        int i = this.viewType;
        if (i != 1) {
            return super.findRelativePosition(adapter, viewHolder, position);
        }
        AdapterState state = (AdapterState) this.data;
        AdapterWrapper wrapperFor = (AdapterWrapper) ((IdentityHashMap) state.holderToWrapper).get(viewHolder);
        if (wrapperFor == null) {
            return -1;
        }
        ModelAdapter wrapped = wrapperFor.adapter;
        int localPosition = position - state.offsetOf(wrapperFor);
        int itemCount = wrapped.getItemCount();
        if (localPosition < 0 || localPosition >= itemCount) {
            throw new IllegalStateException(MessageBuilder.create(localPosition, itemCount,
                    "Detected inconsistent adapter updates. The local position of the view holder maps to ",
                    " which is out of bounds for the adapter with size ",
                    ".Make sure to immediately call notify methods in your adapter when you change the backing dataviewHolder:")
                    .append(viewHolder).append("adapter:").append(adapter).toString());
        }
        return wrapped.findRelativePosition(adapter, viewHolder, localPosition);
    }

    @Override
    public final int getItemCount() {
        int i = this.viewType;
        if (i != 0) {
            // In header mode there is one row when any of overview, overviewLabel, the light image
            // URL or the dark image URL is present, meaning non-null and not matched by
            // StringsKt.N. Otherwise there are none. The checks run in that order and stop at the
            // first present field.
            if (i != 1) {
                CollectionInfo collectionInfo = (CollectionInfo) this.data;
                String str = null;
                String str2 = collectionInfo != null ? collectionInfo.overview : null;
                if (str2 == null || StringsKt.N(str2)) {
                    str2 = null;
                }
                if (str2 == null) {
                    CollectionInfo collectionInfo2 = (CollectionInfo) this.data;
                    String str3 = collectionInfo2 != null ? collectionInfo2.overviewLabel : null;
                    if (str3 == null || StringsKt.N(str3)) {
                        str3 = null;
                    }
                    if (str3 == null) {
                        CollectionInfo collectionInfo3 = (CollectionInfo) this.data;
                        String str4 = collectionInfo3 != null ? collectionInfo3.overviewImageLightThemeUrl : null;
                        if (str4 == null || StringsKt.N(str4)) {
                            str4 = null;
                        }
                        if (str4 == null) {
                            CollectionInfo collectionInfo4 = (CollectionInfo) this.data;
                            if (collectionInfo4 != null) {
                                str = collectionInfo4.overviewImageDarkThemeUrl;
                            }
                            if (str == null || StringsKt.N(str)) {
                                return 0;
                            }
                            return 1;
                        }
                    }
                }
                return 1;
            }
            // The concatenated count is the sum of each wrapper's cached itemCount; children with
            // 5 and 3 items give 8.
            ArrayList<AdapterWrapper> arrayList = (ArrayList<AdapterWrapper>) ((AdapterState) this.data).wrappers;
            int i2 = 0;
            for (AdapterWrapper adapterWrapper : arrayList) {
                i2 += adapterWrapper.itemCount;
            }
            return i2;
        }
        // In pair mode there is one row per Pair in the list.
        return ((ArrayList) this.data).size();
    }

    @Override
    public long getItemId(int i) {
        int i2 = this.viewType;
        if (i2 == 0) {
            // Pair mode returns the title resource (the Pair's second value) as the id.
            return ((Number) ((Pair) ((ArrayList) this.data).get(i)).b).intValue();
        } else if (i2 == 1) {
            AdapterState state = (AdapterState) this.data;
            // obtainLookup maps the global position to a wrapper and a local position. Its fields
            // are then cleared and the object is stored back in state.lookup so the next call can
            // reuse it.
            WrapperLookup lookup = state.obtainLookup(i);
            AdapterWrapper wrapper = (AdapterWrapper) lookup.wrapper;
            int localPosition = lookup.position;
            wrapper.adapter.getItemId(localPosition);
            lookup.inUse = false;
            lookup.wrapper = null;
            lookup.position = -1;
            state.lookup = lookup;
            return -1L;
        } else {
            return super.getItemId(i);
        }
    }

    @Override
    public int getItemViewType(int i) {
        int i2 = this.viewType;
        int i3 = i;
        if (i2 == 1) {
            AdapterState state = (AdapterState) this.data;
            WrapperLookup obtainLookup = state.obtainLookup(i3);
            AdapterWrapper adapterWrapper = (AdapterWrapper) obtainLookup.wrapper;
            int i4 = obtainLookup.position;
            // The child's local type is mapped to a global type by the wrapper's viewTypes.
            // onCreateViewHolder maps it back with toLocal to reach the same child.
            int global = adapterWrapper.viewTypes.toGlobal(adapterWrapper.adapter.getItemViewType(i4));
            obtainLookup.inUse = false;
            obtainLookup.wrapper = null;
            obtainLookup.position = -1;
            state.lookup = obtainLookup;
            return global;
        } else if (i2 == 2) {
            // Header mode has a single view type, the header layout's resource id.
            return R.layout.layout_collection_header;
        } else {
            return super.getItemViewType(i3);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (this.viewType != 1) {
            return;
        }
        AdapterState state = (AdapterState) this.data;
        ArrayList arrayList = (ArrayList) state.attached;
        // Attaching the same RecyclerView twice is ignored, so children receive
        // onAttachedToRecyclerView once for each RecyclerView.
        for (WeakReference reference : (ArrayList<WeakReference>) arrayList) {
            if (reference.get() == recyclerView) {
                return;
            }
        }
        // The RecyclerView is held weakly, and cleared references are pruned in
        // onDetachedFromRecyclerView.
        arrayList.add(new WeakReference(recyclerView));
        for (AdapterWrapper wrapper : (ArrayList<AdapterWrapper>) state.wrappers) {
            wrapper.adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        int i = this.viewType;
        BaseViewHolder baseViewHolder = viewHolder;
        if (i == 0) {
            // The icon gets the Pair's first value as an image resource, and the title gets the
            // second as a string resource.
            PairViewHolder pairViewHolder = (PairViewHolder) baseViewHolder;
            Pair pair = (Pair) ((ArrayList) this.data).get(position);
            Object obj = pair.a;
            Object obj2 = pair.b;
            ((ImageView) pairViewHolder.iconView.getValue()).setImageResource(((Number) obj).intValue());
            ((TextView) pairViewHolder.titleView.getValue()).setText(((Number) obj2).intValue());
        } else if (i != 1) {
            // Header mode: the label, image and description are each shown or hidden on every
            // bind. A recycled holder therefore never keeps the visibility left by an earlier
            // CollectionInfo.
            CollectionHeaderViewHolder collectionHeaderViewHolder = (CollectionHeaderViewHolder) baseViewHolder;
            CollectionInfo collectionInfo = (CollectionInfo) this.data;
            TextView textView = collectionHeaderViewHolder.descriptionView;
            ImageView imageView = collectionHeaderViewHolder.iconView;
            TextView textView2 = collectionHeaderViewHolder.labelView;
            String str = null;
            String str2 = collectionInfo != null ? collectionInfo.overviewLabel : null;
            if (!(str2 == null || StringsKt.N(str2))) {
                str = str2;
            }
            String text = "";
            if (collectionInfo == null || str == null) {
                // The label gets empty text when data is null or when
                // overviewLabel is null or rejected by StringsKt.N.
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setVisibility(View.VISIBLE);
                text = str;
            }

            textView2.setText(text);
            String str3 = null;
            // When isTablet is set, overviewImageDarkThemeUrl is used, otherwise
            // overviewImageLightThemeUrl. A missing URL hides the image view without loading
            // anything.
            String str4 = collectionInfo != null ? collectionHeaderViewHolder.isTablet ? collectionInfo.overviewImageDarkThemeUrl : collectionInfo.overviewImageLightThemeUrl : null;
            if (!(str4 == null || StringsKt.N(str4))) {
                str3 = str4;
            }
            if (collectionInfo == null || str3 == null) {
                imageView.setVisibility(View.GONE);
            } else {
                // The image view is shown again here because an earlier bind
                // may have hidden it.
                imageView.setVisibility(View.VISIBLE);
                // The URL is loaded asynchronously through the image pipeline, with imageView
                // itself as the request's target.
                ImagePipeline pipeline = ImageLoaderProvider.get(imageView.getContext());
                ImageRequestBuilder builder = new ImageRequestBuilder(imageView.getContext());
                builder.data = str3;
                ImageTargets.setTarget(builder, imageView);
                pipeline.enqueue(builder.build());
            }
            // The description follows the same rule as the label: visible with the overview text
            // when present, and gone with empty text otherwise.
            String description = "";
            String str6 = null;
            String str7 = collectionInfo != null ? collectionInfo.overview : null;
            if (!(str7 == null || StringsKt.N(str7))) {
                str6 = str7;
            }
            if (str6 != null) {
                textView.setVisibility(View.VISIBLE);
                description = str6;
            } else {
                textView.setVisibility(View.GONE);
            }
            textView.setText(description);
        } else {
            AdapterState state = (AdapterState) this.data;
            // The holder is recorded against its child before binding, so onViewRecycled,
            // onFailedToRecycleView and the window callbacks reach that same child.
            WrapperLookup obtainLookup2 = state.obtainLookup(position);
            ((IdentityHashMap) state.holderToWrapper).put(baseViewHolder, (AdapterWrapper) obtainLookup2.wrapper);
            ((AdapterWrapper) obtainLookup2.wrapper).adapter.bind(baseViewHolder, obtainLookup2.position);
            // The shared lookup is cleared and handed back to state, as in getItemId and
            // getItemViewType.
            obtainLookup2.inUse = false;
            obtainLookup2.wrapper = null;
            obtainLookup2.position = -1;
            state.lookup = obtainLookup2;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = this.viewType;
        ViewGroup viewGroup2 = viewGroup;
        int i3 = i;
        if (i2 == 0) {
            return new PairViewHolder(viewGroup2);
        }
        if (i2 != 1) {
            return new CollectionHeaderViewHolder(viewGroup2);
        }
        // The global type picks the child wrapper through the shared storage, and is then turned
        // back into the child's local type for that child's onCreateViewHolder.
        AdapterWrapper adapterWrapper = ((ViewTypeStorage) ((AdapterState) this.data).index).wrapperForGlobalType(i3);
        int local = adapterWrapper.viewTypes.toLocal(i3);
        return adapterWrapper.adapter.onCreateViewHolder(viewGroup2, local);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (this.viewType != 1) {
            return;
        }
        AdapterState state = (AdapterState) this.data;
        ArrayList arrayList = (ArrayList) state.attached;
        // The list is walked backwards so that removals don't shift entries not yet visited.
        // Cleared references met on the way are dropped, and the walk stops at the matching
        // RecyclerView.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            Reference reference = (WeakReference) arrayList.get(size);
            if (reference.get() == null) {
                arrayList.remove(size);
            } else if (reference.get() == recyclerView) {
                arrayList.remove(size);
                break;
            }
        }
        // Every child is told of the detach, even when the RecyclerView was not found in the list.
        for (AdapterWrapper wrapper : (ArrayList<AdapterWrapper>) state.wrappers) {
            wrapper.adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public boolean onFailedToRecycleView(BaseViewHolder viewHolder) {
        int i = this.viewType;
        BaseViewHolder baseViewHolder = viewHolder;
        if (i != 1) {
            return super.onFailedToRecycleView(baseViewHolder);
        }
        AdapterState state = (AdapterState) this.data;
        IdentityHashMap identityHashMap = (IdentityHashMap) state.holderToWrapper;
        AdapterWrapper adapterWrapper = (AdapterWrapper) identityHashMap.get(baseViewHolder);
        boolean z;
        // The mapping is removed once the child has answered. An unknown holder is reported
        // through Logger and answered with false.
        if (adapterWrapper != null) {
            z = adapterWrapper.adapter.onFailedToRecycleView(baseViewHolder);
            identityHashMap.remove(baseViewHolder);
        } else {
            Logger.report("Cannot find wrapper for ", baseViewHolder, ", seems like it is not bound by this adapter: ", state);
            z = false;
        }
        return z;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder viewHolder) {
        if (this.viewType != 1) {
            return;
        }
        BaseViewHolder baseViewHolder = viewHolder;
        AdapterState state = (AdapterState) this.data;
        // Forwards to the child that bound the holder, as found by state.wrapperFor.
        state.wrapperFor(baseViewHolder).adapter.onViewAttachedToWindow(baseViewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder viewHolder) {
        if (this.viewType != 1) {
            return;
        }
        BaseViewHolder baseViewHolder = viewHolder;
        AdapterState state = (AdapterState) this.data;
        state.wrapperFor(baseViewHolder).adapter.onViewDetachedFromWindow(baseViewHolder);
    }

    @Override
    public void onViewRecycled(BaseViewHolder viewHolder) {
        int i = this.viewType;
        BaseViewHolder baseViewHolder = viewHolder;
        if (i != 1) {
            return;
        }
        AdapterState state = (AdapterState) this.data;
        IdentityHashMap identityHashMap = (IdentityHashMap) state.holderToWrapper;
        AdapterWrapper adapterWrapper = (AdapterWrapper) identityHashMap.get(baseViewHolder);
        if (adapterWrapper != null) {
            adapterWrapper.adapter.onViewRecycled(baseViewHolder);
            // Removing the entry drops the holder's link to its child, so only a new bind
            // registers it again.
            identityHashMap.remove(baseViewHolder);
            return;
        }
        Logger.report("Cannot find wrapper for ", baseViewHolder, ", seems like it is not bound by this adapter: ", state);
    }
}
