/*
 * Relays RecyclerView adapter-change callbacks to one of several kinds of owner, chosen by the
 * type byte given at construction: a card stack view, a feedback-options layout manager or
 * adapter, a sub-adapter wrapper inside a combined adapter, a list adapter, or a RecyclerView
 * itself. Each callback switches on type and casts target to the class that kind expects. A
 * type/target pair that doesn't match fails with a ClassCastException on the first event that kind
 * handles. The wrapper kind shifts local positions by the wrapper's offset and keeps its cached
 * count in step. The RecyclerView kind queues update ops and asks for a layout through
 * requestLayoutFromUpdate.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import feature.book_rate.single.FeedbackOptionsLayoutManager;
import feature.repeat.card_stack_view.CardStackLayoutManager;
import feature.repeat.card_stack_view.CardStackView;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * One observer shared by several owners; {@code type} picks how {@code target} reacts to adapter changes.
 */
public final class CardStackDataObserver extends AdapterChangeObserver {
    /**
     * Selects the reaction: 0 card stack view, 1 feedback-options layout manager, 2
     * feedback-options adapter, 3 adapter wrapper, 4 list adapter, 5 RecyclerView. For any other
     * value every callback does nothing, except onItemRangeChangedWithPayload, which hands it to
     * the superclass.
     */
    public final byte type;
    /**
     * Must be an instance of the class that matches type, because each case casts it without
     * checking.
     */
    public final Object target;

    public CardStackDataObserver(Object target, byte b) {
            this.type = b;
            this.target = target;
    }

        private final void ignoreRangeRemoved(int i, int i2) {
        }

        private final void ignoreRangeChangedWithPayload(int i, int i2, Object obj) {
        }

        private final void ignoreRangeMoved(int i, int i2) {
        }

        @Override
        public void onChanged() {
        AdapterWrapper adapterWrapper;
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
                case 0:
                    getCardStackLayoutManager().layoutState.anchor = 0;
                    return;
                case 3:
                    AdapterState adapterState = (adapterWrapper = (AdapterWrapper) obj).state;
                    // The count is re-read from the model rather than adjusted, because this
                    // callback carries no inserted or removed count to apply.
                    adapterWrapper.count = adapterWrapper.model.count();
                    ((CollectionAdapter) adapterState.adapter).refresh();
                    adapterState.update();

                return;
                case 5:
                RecyclerView recyclerView = (RecyclerView) obj;
                recyclerView.j(null);
                recyclerView.E0.f = true;
                recyclerView.Z(true);
                // Ops queued through this observer already requested a layout when the first of
                // them was added. A fresh request is therefore needed only when nothing is
                // pending.
                if (!recyclerView.e.hasPendingUpdates()) {
                    recyclerView.requestLayout();
                }
                return;
                default:
                return;
                }
        }

        @Override
        public void onItemRangeChanged(int i, int i2) {
            byte b = this.type;
            Object obj = this.target;
            switch (b) {
                case 0:
                    return;
                case 2:
                    ViewHolderSet viewHolders = (ViewHolderSet) ((FeedbackOptionsAdapter) obj).viewHolders;
                    ElementIterator iterator = new ViewHolderSetIterator(viewHolders);
                    while (iterator.hasNext()) {
                        FeedbackOptionViewHolder holder = (FeedbackOptionViewHolder) iterator.next();
                        View itemView = holder.itemView;
                        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        // Only holders laid out with SpanLayoutParams can be switched to full
                        // span; holders with other params are left untouched.
                        SpanLayoutParams spanLayoutParams = layoutParams instanceof SpanLayoutParams ? (SpanLayoutParams) layoutParams : null;
                        if (spanLayoutParams != null) {
                            OptionList options = holder.options;
                            boolean fullSpan = false;
                            try {
                                FeedbackOptionItem item = (FeedbackOptionItem) options.itemAt(holder.position());
                                boolean expandable = item.expandable;
                                boolean header = item.header;
                                // An expandable, non-header item that has at least one detail item
                                // takes a full row.
                                boolean expandedWithItems = expandable && !header && !item.details.items.isEmpty();
                                // Otherwise, a non-header item directly after a header also takes
                                // a full row: if item 2 is a header and item 3 is not, item 3
                                // spans fully. Header items always end with fullSpan false here.
                                if (expandedWithItems || !header && ((FeedbackOptionItem) options.itemAt(holder.position() - 1)).header) {
                                    fullSpan = true;
                                }
                            } catch (Exception e) {
                                // an item that cannot be looked up keeps the normal span
                            }
                            spanLayoutParams.fullSpan = fullSpan;
                            // Setting the params back on the view makes it request a new layout,
                            // so the changed span takes effect.
                            itemView.setLayoutParams(spanLayoutParams);
                        }
                    }
                    return;

                case 3:
                    AdapterWrapper adapterWrapper = (AdapterWrapper) obj;
                    AdapterState adapterState = adapterWrapper.state;
                    // The wrapper's rows start at offset within the combined adapter. A change at
                    // local position 2 with offset 5 is therefore reported at position 7.
                    int offset = adapterState.offset(adapterWrapper);
                    ((CollectionAdapter) adapterState.adapter).notifyChanged(offset + i, i2, null);
                    return;

                default:
                return;
                }
        }

        @Override
        public void onItemRangeChangedWithPayload(int i, int i2, Object obj) {
            byte b = this.type;
            Object obj2 = this.target;
            switch (b) {
                case 0:
                    return;
                case 3:
                    AdapterWrapper adapterWrapper = (AdapterWrapper) obj2;
                    AdapterState adapterState = adapterWrapper.state;
                    int offset = adapterState.offset(adapterWrapper);
                    ((CollectionAdapter) adapterState.adapter).notifyChanged(offset + i, i2, obj);
                    return;

                case 5:
                    RecyclerView recyclerView = (RecyclerView) obj2;
                    recyclerView.j(null);
                    AdapterUpdateHelper updateHelper = recyclerView.e;
                    ArrayList pendingUpdates = (ArrayList) updateHelper.pendingUpdates;
                    // A count below 1 is dropped, so no empty op is ever queued.
                    if (i2 >= 1) {
                        pendingUpdates.add(updateHelper.obtainUpdateOp(obj, 4, i, i2));
                        updateHelper.updateTypes |= 4;
                        // Only the first op of a batch asks for a layout; later ops wait on that
                        // same pending request.
                        if (pendingUpdates.size() == 1) {
                            requestLayoutFromUpdate();
                        }
                    }
                    return;

                default:
                super.onItemRangeChangedWithPayload(i, i2, obj);
                return;
                }
        }

        @Override
        public void onItemRangeInserted(int i, int i2) {
            byte b = this.type;
            Object obj = this.target;
            switch (b) {
                case 0:
                    return;
                case 3:
                    AdapterWrapper adapterWrapper = (AdapterWrapper) obj;
                    // The cached count follows the model by adding the inserted rows.
                    adapterWrapper.count += i2;
                    AdapterState adapterState = adapterWrapper.state;
                    int offset = adapterState.offset(adapterWrapper);
                    ((CollectionAdapter) adapterState.adapter).notifyInserted(offset + i, i2);
                    // Under policy 2, update runs after any insertion that leaves the wrapper
                    // non-empty. For example, 3 rows inserted into an empty wrapper take the count
                    // from 0 to 3 and trigger it.
                    if (adapterWrapper.count > 0 && adapterWrapper.model.policy == 2) {
                        adapterState.update();
                    }
                    return;
                case 4:
                    ListAdapter2 listAdapter2 = (ListAdapter2) obj;
                    // Kind 4 answers an insertion by dropping this observer's subscription on the
                    // list adapter and then subscribing it again.
                    ListAdapter2.unsubscribe(listAdapter2);
                    listAdapter2.subscribe(this);
                    return;

                case 5:
                RecyclerView recyclerView = (RecyclerView) obj;
                recyclerView.j(null);
                AdapterUpdateHelper updateHelper = recyclerView.e;
                ArrayList pendingUpdates = (ArrayList) updateHelper.pendingUpdates;
                if (i2 >= 1) {
                    // Op code 1 marks an insertion. Its bit is also OR-ed into updateTypes, which
                    // records which kinds of op are pending.
                    pendingUpdates.add(updateHelper.obtainUpdateOp(null, 1, i, i2));
                    updateHelper.updateTypes |= 1;
                    if (pendingUpdates.size() == 1) {
                        requestLayoutFromUpdate();
                    }
                }
                return;

                default:
                return;
                }
        }

        @Override
        public void onItemRangeMoved(int i, int i2) {
            byte b = this.type;
            Object obj = this.target;
            switch (b) {
                case 0:
                    getCardStackLayoutManager().x0();
                    return;
                case 3:
                    AdapterWrapper adapterWrapper = (AdapterWrapper) obj;
                    AdapterState adapterState = adapterWrapper.state;
                    int offset = adapterState.offset(adapterWrapper);
                    ((CollectionAdapter) adapterState.adapter).notifyMoved(offset + i, offset + i2);
                    return;
                case 5:
                    RecyclerView recyclerView = (RecyclerView) obj;
                    recyclerView.j(null);
                    AdapterUpdateHelper updateHelper = recyclerView.e;
                    ArrayList pendingUpdates = (ArrayList) updateHelper.pendingUpdates;
                    // A move onto the same position changes nothing and is dropped.
                    if (i != i2) {
                        // Op code 8 marks a move; its last two arguments are the from and to
                        // positions.
                        pendingUpdates.add(updateHelper.obtainUpdateOp(null, 8, i, i2));
                        updateHelper.updateTypes |= 8;
                        if (pendingUpdates.size() == 1) {
                            requestLayoutFromUpdate();
                        }
                    }
                return;
                default:
                return;
                }
        }

        @Override
        public void onItemRangeRemoved(int i, int i2) {
            byte b = this.type;
            Object obj = this.target;
            switch (b) {
                case 0:
                    CardStackLayoutManager cardStackLayoutManager = getCardStackLayoutManager();
                    CardLayoutState layoutState = cardStackLayoutManager.layoutState;
                    int anchor = layoutState.anchor;
                    // With no items left, the anchor goes back to 0.
                    if (cardStackLayoutManager.getItemCount() == 0) {
                        layoutState.anchor = 0;
                    } else if (i < anchor) {
                        // anchor - (anchor - i) equals i, so a removal before the anchor moves it
                        // to the first removed position, capped at the last index. Anchor 5 with a
                        // removal at 2 and 10 items left gives 2; with 2 items left it gives 1.
                        // Removals at or after the anchor leave it unchanged.
                        layoutState.anchor = Math.min(anchor - (anchor - i), cardStackLayoutManager.getItemCount() - 1);
                    }
                    return;
                case 1:
                ((FeedbackOptionsLayoutManager) obj).snap = false;
                return;

                case 3:
                    AdapterWrapper adapterWrapper = (AdapterWrapper) obj;
                    // The count drops by the removed rows. Under policy 2, update runs when the
                    // wrapper ends up empty: 2 rows minus 2 removed gives 0 and triggers it.
                    adapterWrapper.count -= i2;
                    AdapterState adapterState = adapterWrapper.state;
                    int offset = adapterState.offset(adapterWrapper);
                    ((CollectionAdapter) adapterState.adapter).notifyRemoved(offset + i, i2);
                    if (adapterWrapper.count < 1 && adapterWrapper.model.policy == 2) {
                        adapterState.update();
                    }
                return;

                case 5:
                RecyclerView recyclerView = (RecyclerView) obj;
                recyclerView.j(null);
                AdapterUpdateHelper updateHelper = recyclerView.e;
                ArrayList pendingUpdates = (ArrayList) updateHelper.pendingUpdates;
                if (i2 >= 1) {
                    // Op code 2 marks a removal.
                    pendingUpdates.add(updateHelper.obtainUpdateOp(null, 2, i, i2));
                    updateHelper.updateTypes |= 2;
                    if (pendingUpdates.size() == 1) {
                        requestLayoutFromUpdate();
                    }
                }
                return;

                default:
                return;
                }
        }

        @Override
        public void onStateChanged() {
            byte b = this.type;
            Object obj = this.target;
            switch (b) {
                case 3:
                    ((AdapterWrapper) obj).state.update();
                    return;
                case 5:
                    RecyclerView recyclerView = (RecyclerView) obj;
                    // Nothing happens until both d and the adapter in J are non-null.
                    if (recyclerView.d != null) {

                        ModelAdapter adapter = recyclerView.J;
                        if (adapter != null) {
                            int policy = EnumHelpers.ordinalOf(adapter.policy);
                            // ordinal 0 always relayouts, 1 only once the adapter has items, 2 never
                            if (policy != 1 ? policy != 2 : adapter.count() > 0) {
                                recyclerView.requestLayout();
                            }
                        }
                    }
                    return;

                default:
                case 0:
                case 1:
                case 2:
                case 4:
                return;
                }
        }

    
        /**
         * Used by kind 0 only. Returns the card stack's layout manager, or logs a warning and
         * returns null when a different layout manager is set.
         */
        public CardStackLayoutManager getCardStackLayoutManager() {
            RecyclerView.LayoutManager layoutManager = ((CardStackView) this.target).getLayoutManager();
            if (layoutManager instanceof CardStackLayoutManager) {
                return (CardStackLayoutManager) layoutManager;
            }
            CoroutineErrors.warn("CardStackView must be set CardStackLayoutManager.");
            return null;
        }

        /**
         * Used by kind 5 when the first op of a batch is queued. If both Q and P are set, the
         * runner v is posted for the next animation frame; otherwise a0 is set and a layout is
         * requested at once.
         */
        public void requestLayoutFromUpdate() {
            RecyclerView recyclerView = (RecyclerView) this.target;
            if (recyclerView.Q && recyclerView.P) {
                ItemAnimationRunner updateRunner = recyclerView.v;
                // reading the holder makes sure its static state is initialized
                WeakHashMap weakHashMap = ViewCompatHolder.tagMap;
                recyclerView.postOnAnimation(updateRunner);
            } else {
                recyclerView.a0 = true;
                recyclerView.requestLayout();
            }
        }
    }
