/*
 * One Comparator whose behaviour is picked by the type code given at construction. compare
 * switches on that code, casts both arguments to the type the case expects, and returns a
 * negative, zero or positive order. Cases that read the arguments in swapped order sort
 * descending. Two shared instances exist, for codes 23 and 25; other codes are made through the
 * constructor, and any code not listed falls to the default case.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    public static final SortComparator scopeComparator = new SortComparator((byte) 23);
    public static final SortComparator longComparator = new SortComparator((byte) 25);
    /**
     * Fixed at construction; if this code does not match the element type, the first compare
     * throws a ClassCastException.
     */
    public final byte type;

    public SortComparator(byte b) {
        this.type = b;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        float nextFloat2;
        Float valueOf;
        byte b = this.type;
        // Defaults for case 19: i2 stays 1 when the second state has ordinal 0, and i3 stays 0
        // when the first state has ordinal 1.
        int i2 = 1;
        int i3 = 0;
        switch (b) {
            case 0:
                IndexedEntry firstEntry = (IndexedEntry) obj;
                IndexedEntry secondEntry = (IndexedEntry) obj2;
                // Ascending by index; for example, indexes 2 and 5 give -3.
                return firstEntry.index - secondEntry.index;
            case 1:
                // Unseen books come before seen ones, since false orders before true.
                return Boolean.valueOf(((Book) obj).isSeen).compareTo(((Book) obj2).isSeen);
            case 2:
                // The arguments are swapped, so the larger added value comes first.
                return CompareUtils.compare(((RepeatDeck) obj2).added, ((RepeatDeck) obj).added);
            case 3:
                // Ascending by Integer key; cases 4 to 6 do the same.
                return CompareUtils.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 4:
                return CompareUtils.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 5:
                return CompareUtils.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 6:
                return CompareUtils.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 7:
                // Ascending by the key of each pair's first element, read through
                // SharedUtils.pairFirst.
                return CompareUtils.compare(SharedUtils.pairFirst((Pair) obj).key, SharedUtils.pairFirst((Pair) obj2).key);
            case 8:
                // Swapped arguments give descending timestamps, so larger ones sort first; cases
                // 11 to 13 repeat this.
                return CompareUtils.compare(SharedUtils.pairSecond((Pair) obj2).timestamp, SharedUtils.pairSecond((Pair) obj).timestamp);
            case 9:
                // Each pair's status ordinal maps to a float score. Ordinal 0 gives 0, 1 gives
                // Float.MAX_VALUE, and 3 gives Float.MIN_VALUE, the smallest positive float.
                // Ordinal 2 gives (current + 1) / (total + 1) from the BookRecord; for example,
                // current 4 and total 9 give 0.5. The second argument's score is compared against
                // the first's, so higher scores sort first.
                Pair pair = (Pair) obj2;
                int ordinal = SharedUtils.pairSecond(pair).status.ordinal();
                if (ordinal == 0) {
                    nextFloat2 = 0.0f;
                } else if (ordinal == 1) {
                    nextFloat2 = Float.MAX_VALUE;
                } else if (ordinal != 2) {
                    if (ordinal != 3) {
                        MultiKindHandler.throwUnreachable();
                        return 0;
                    }
                    nextFloat2 = Float.MIN_VALUE;
                } else {
                    BookRecord record = (BookRecord) pair.b;
                    nextFloat2 = (record.current + 1.0f) / (record.total + 1.0f);
                }
                Float valueOf2 = Float.valueOf(nextFloat2);
                Pair pair2 = (Pair) obj;
                int ordinal2 = SharedUtils.pairSecond(pair2).status.ordinal();
                if (ordinal2 == 0) {
                    valueOf = Float.valueOf(0.0f);
                } else if (ordinal2 == 1) {
                    valueOf = Float.valueOf(Float.MAX_VALUE);
                } else if (ordinal2 == 2) {
                    BookRecord bookRecord = (BookRecord) pair2.b;
                    valueOf = Float.valueOf((bookRecord.current + 1.0f) / (bookRecord.total + 1.0f));
                } else if (ordinal2 == 3) {
                    valueOf = Float.valueOf(Float.MIN_VALUE);
                } else {
                    MultiKindHandler.throwUnreachable();
                    return 0;
                }
                return valueOf2.compareTo(valueOf);
            case 10:
                // Ascending by rank.
                return Integer.valueOf(((SortableItem) obj).rank).compareTo(((SortableItem) obj2).rank);
            case 11:
                return CompareUtils.compare(SharedUtils.pairSecond((Pair) obj2).timestamp, SharedUtils.pairSecond((Pair) obj).timestamp);
            case 12:
                return CompareUtils.compare(SharedUtils.pairSecond((Pair) obj2).timestamp, SharedUtils.pairSecond((Pair) obj).timestamp);
            case 13:
                return CompareUtils.compare(SharedUtils.pairSecond((Pair) obj2).timestamp, SharedUtils.pairSecond((Pair) obj).timestamp);
            case 14:
                // Cases 14 to 17 each sort ascending by their single field.
                return CompareUtils.compare(((ScoreItem) obj).score, ((ScoreItem) obj2).score);
            case 15:
                return CompareUtils.compare(((TimeItem) obj).time, ((TimeItem) obj2).time);
            case 16:
                return CompareUtils.compare(((SizeItem) obj).size, ((SizeItem) obj2).size);
            case 17:
                return CompareUtils.compare(((NameItem) obj).name, ((NameItem) obj2).name);
            case 18:
                // The larger timestamp comes first because the arguments are swapped.
                return CompareUtils.compare(((BookRecord) obj2).timestamp, ((BookRecord) obj).timestamp);
            case 19:
                // Rank states as 1 -> 0, 0 -> 1, 2 -> 2
                int ordinal3 = ((BookSummary) obj).state.ordinal();
                if (ordinal3 == 0) {
                    i3 = 1;
                } else if (ordinal3 != 1) {
                    if (ordinal3 != 2) {
                        MultiKindHandler.throwUnreachable();
                        return 0;
                    }
                    i3 = 2;
                }
                // The lower rank sorts first, so state ordinal 1 leads, then 0, then 2; for
                // example, states 0 and 1 give ranks 1 and 0 and a result of 1.
                Integer valueOf3 = Integer.valueOf(i3);
                int ordinal4 = ((BookSummary) obj2).state.ordinal();
                if (ordinal4 == 1) {
                    i2 = 0;
                } else if (ordinal4 != 0) {
                    if (ordinal4 != 2) {
                        MultiKindHandler.throwUnreachable();
                        return 0;
                    }
                    i2 = 2;
                }
                return valueOf3.compareTo(Integer.valueOf(i2));
            case 20:
                OrderedItem2 orderedItem2 = (OrderedItem2) obj;
                OrderedItem2 orderedItem22 = (OrderedItem2) obj2;
                return orderedItem2.order - orderedItem22.order;
            case 21:
                View view = (View) obj;
                View view2 = (View) obj2;
                LayoutParamsData layoutParamsData = (LayoutParamsData) view.getLayoutParams();
                LayoutParamsData layoutParamsData2 = (LayoutParamsData) view2.getLayoutParams();
                boolean pinned = layoutParamsData.pinned;
                boolean otherPinned = layoutParamsData2.pinned;
                int position = layoutParamsData.position;
                int otherPosition = layoutParamsData2.position;
                // Unpinned views sort before pinned ones; views with the same pinned flag sort
                // ascending by layout position, so positions 3 and 7 give -4.
                if (pinned != otherPinned) {
                    return !pinned ? -1 : 1;
                }
                return position - otherPosition;
            case 22:
                return CompareUtils.compare(((KeyedItem) obj).key, ((KeyedItem) obj2).key);
            case 23:
                Scope scope = (Scope) obj2;
                // Cases 23 and 24 both compare the two Scopes' b fields in ascending order; case
                // 23 backs the shared scopeComparator.
                return ((Scope) obj).b.compareTo(scope.b);
            case 24:
                Scope scope2 = (Scope) obj;
                Scope scope3 = (Scope) obj2;
                return scope2.b.compareTo(scope3.b);
            case 25:
                // Backs longComparator; Long.compare avoids subtraction, so it cannot overflow.
                return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
            case 26:
                // The entries are read swapped, so keys sort in descending natural order;
                // requireNonNull throws on a null entry before any key is read.
                Map.Entry entry = (Map.Entry) obj2;
                Map.Entry entry2 = (Map.Entry) obj;
                NaturalOrder naturalOrder = NaturalOrder.INSTANCE;
                Objects.requireNonNull(entry2);
                Objects.requireNonNull(entry);
                ((Comparable) entry2.getKey()).getClass();
                ((Comparable) entry.getKey()).getClass();
                return ((Comparable) entry.getKey()).compareTo((Comparable) entry2.getKey());
            case 27:
                // Values with different type codes are ordered by their code through
                // compareOrdinals. Values with equal codes compare directly: ordinal 0 as Boolean,
                // 1 as String, 2 as Long and 3 as Double.
                int type1 = TypeCodec.typeOf(obj);
                int type2 = TypeCodec.typeOf(obj2);
                if (type1 != type2) {
                    return ArgumentValidator.compareOrdinals(type1, type2);
                }
                int typeOrdinal = ArgumentValidator.ordinalOf(type1);
                if (typeOrdinal != 0) {
                    if (typeOrdinal != 1) {
                        if (typeOrdinal != 2) {
                            if (typeOrdinal != 3) {
                                throw null;
                            }
                            return ((Double) obj).compareTo((Double) obj2);
                        }
                        return ((Long) obj).compareTo((Long) obj2);
                    }
                    return ((String) obj).compareTo((String) obj2);
                }
                return ((Boolean) obj).compareTo((Boolean) obj2);
            default:
                // Every code not matched above, including negative bytes, compares the entries'
                // keys as Strings in ascending order.
                return ((String) ((Map.Entry) obj).getKey()).compareTo((String) ((Map.Entry) obj2).getKey());
        }
    }
}
