/*
 * Keeps several lists of string keys in mutable states and derives an ordered, filtered list from
 * them. The defaults, priorities, overrides, excluded and hidden states feed a combined flow,
 * which becomes the orderedList state flow in the context's scope. The hidden and saved states are
 * combined separately into sharedState. orderAndFilter removes excluded or hidden keys from
 * defaults, splits the rest into prioritized and other keys, and sorts each part by the overrides
 * order. computeOrderedList runs orderAndFilter on the current state values, with a caller-given
 * list in place of the overrides state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.Flow;

public final class OrderedListProvider implements OrderedListSource {
    public final BookRepository scope;
    public final AccessSource settings;
    public final ServiceLocator dispatcher;
    public final ScopeProvider context;
    public final MutableState defaults;
    public final MutableState overrides;
    public final MutableState excluded;
    public final MutableState priorities;
    public final MutableState hidden;
    public final MutableState saved;
    public final MutableState fallback;
    public final MutableState pending;
    public final MutableState pendingView;
    public final BooleanFlow orderedList;
    public final MutableState priorityView;
    public final BooleanFlow sharedState;
    public final MutableState fallbackView;
    public Job2 first;
    public Job2 second;

    public OrderedListProvider(BookRepository scope, AccessSource settings, ServiceLocator dispatcher, ScopeProvider context) {
        this.scope = scope;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.context = context;
        ConfigHolder configHolder = ConfigHolder.INSTANCE;
        this.defaults = StateFactory.mutableState(configHolder);
        this.overrides = StateFactory.mutableState(configHolder);
        this.excluded = StateFactory.mutableState(configHolder);
        this.priorities = StateFactory.mutableState(configHolder);
        this.hidden = StateFactory.mutableState(configHolder);
        this.saved = StateFactory.mutableState(configHolder);
        MutableState fallbackState = StateFactory.mutableState(configHolder);
        this.fallback = fallbackState;
        this.pending = StateFactory.mutableState(configHolder);
        // pendingView is the same state object as pending, and priorityView and fallbackView
        // likewise alias priorities and fallback.
        this.pendingView = this.pending;
        OrderedListCombiner combiner = new OrderedListCombiner(this, null);
        Flow[] sources = {this.defaults, this.priorities, this.overrides, this.excluded, this.hidden};
        CombinedFlow combinedFlow = new CombinedFlow(sources, combiner, (byte) 7);
        // The context must be a DefaultScopeProvider, or this cast throws ClassCastException.
        DefaultScopeProvider provider = (DefaultScopeProvider) context;
        this.orderedList = FlowCreator.toStateFlow(combinedFlow, provider.scope, SharingStrategies.DEFAULT, configHolder);
        this.priorityView = this.priorities;
        int i = 3;
        this.sharedState = FlowCreator.toStateFlow(new SharedStateStore(this.hidden, this.saved, new PairCombiner(i, null, (byte) 0), (byte) 2), provider.scope, SharingStrategies.DEFAULT, configHolder);
        this.fallbackView = fallbackState;
    }

    /**
     * Example: defaults [a, b, c, d], excluded [b], hidden empty and priorities [d] leave [a, c,
     * d]. That list then splits into [d] and [a, c], and the prioritized part is passed to
     * CollectionsKt.Z first.
     */
    public static List orderAndFilter(List defaults, List priorities, List overrides, List excluded, List hidden) {
        KeySetBuilder builder = new KeySetBuilder();
        builder.addAll(excluded);
        builder.addAll(hidden);
        KeySetBuilder removed = KeySets.build(builder);
        ArrayList arrayList = new ArrayList();
        for (Object obj : defaults) {
            // Every default must be a String, or the cast throws. A key is dropped when the built
            // key set's map contains it.
            if (!removed.map.containsKey((String) obj)) {
                arrayList.add(obj);
            }
        }
        // With no priorities the split is skipped and the whole filtered list is sorted as one
        // part.
        if (priorities.isEmpty()) {
            return sortByPriority(arrayList, overrides);
        }
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : arrayList) {
            if (priorities.contains((String) obj2)) {
                arrayList2.add(obj2);
            } else {
                arrayList3.add(obj2);
            }
        }
        return CollectionsKt.Z(sortByPriority(arrayList2, overrides), sortByPriority(arrayList3, overrides));
    }

    /**
     * An empty order returns the given list instance unchanged. Otherwise each order key is mapped
     * to its position, so [x, y, z] gives x→0, y→1, z→2. That map and the order list go to
     * PriorityComparator for CollectionsKt.e0.
     */
    public static List sortByPriority(List list, List order) {
        if (order.isEmpty()) {
            return list;
        }
        // pairs each entry of the order with its position
        ArrayList pairs = new ArrayList(CollectionSizes.sizeOrDefault(order, 10));
        Iterator iterator = order.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            // The index turns negative only after int overflow, past Integer.MAX_VALUE entries;
            // kotlin.collections.b.n() is then called and throw null raises NullPointerException.
            if (index < 0) {
                kotlin.collections.b.n();
                throw null;
            }
            String key = (String) item;
            Integer position = index;
            pairs.add(new Pair(key, position));
            index = next;
        }
        Map orderPriority = MapConverter.toMap(pairs);
        return CollectionsKt.e0(list, new PriorityComparator(orderPriority, order, (byte) 0));
    }

    /**
     * The argument replaces the overrides state here; the overrides state itself is not read.
     */
    public final List computeOrderedList(List fallback) {
        return orderAndFilter((List) this.defaults.getValue(), (List) this.priorities.getValue(), fallback, (List) this.excluded.getValue(), (List) this.hidden.getValue());
    }
}
