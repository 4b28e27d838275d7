/*
 * Collects flow values for a summary pager adapter and pushes changes into the summary pages it
 * currently holds. In mode 0 each value is a text scale; in any other mode it is a list of text
 * segments to highlight. Both modes first compare the new value with the adapter's stored state
 * and touch pages only when it differs, so repeated equal emissions cause no redraw. emit always
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.util.SparseArray;

import feature.book_reader.text.widgets.SummaryPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

public final class ProgressCollector implements Emitter {
    // 0 collects the text scale, anything else collects the highlight list
    public final byte $r8$classId;
    public final SummaryPagerAdapter owner;

    public ProgressCollector(SummaryPagerAdapter summaryPagerAdapter, byte b) {
        this.$r8$classId = b;
        this.owner = summaryPagerAdapter;
    }

    @Override // unnamed.Emitter
    public final Object emit(Object obj, Continuation3 continuation) {
        SummaryPagerAdapter summaryPagerAdapter = this.owner;
        switch (this.$r8$classId) {
            case 0:
                float fFloatValue = ((Number) obj).floatValue();
                // Exact float comparison: only a changed scale is stored, and then it is applied
                // to every page currently in summaryPages.
                if (summaryPagerAdapter.textScale != fFloatValue) {
                    summaryPagerAdapter.textScale = fFloatValue;
                    SparseArray sparseArray = summaryPagerAdapter.summaryPages;
                    int size = sparseArray.size();
                    for (int i = 0; i < size; i++) {
                        sparseArray.keyAt(i);
                        ((SummaryPage) sparseArray.valueAt(i)).applyTextScale(summaryPagerAdapter.textScale);
                    }
                }
                return Unit.INSTANCE;
            default:
                Iterable iterable = (List) obj;
                LinkedHashMap linkedHashMap = summaryPagerAdapter.highlightsByPage;
                // getClass throws on a null list before grouping starts.
                iterable.getClass();
                // Segments are grouped by keyPointIndex, keeping first-seen key order; for indexes
                // 2, 0, 2 the result is {2: [first, third], 0: [second]}.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object segment = it.next();
                    Integer key = ((TextSegment) segment).keyPointIndex;
                    Object arrayList = linkedHashMap2.get(key);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                        linkedHashMap2.put(key, arrayList);
                    }
                    ((List) arrayList).add(segment);
                }
                // Map equality ignores key order, so a reordered but identical grouping is not
                // reapplied; otherwise the stored map is replaced in place and every page
                // reapplies the highlights for its own key.
                if (linkedHashMap.size() != linkedHashMap2.size() || !linkedHashMap.equals(linkedHashMap2)) {
                    linkedHashMap.clear();
                    linkedHashMap.putAll(linkedHashMap2);
                    SparseArray sparseArray2 = summaryPagerAdapter.summaryPages;
                    int size2 = sparseArray2.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        int iKeyAt = sparseArray2.keyAt(i2);
                        summaryPagerAdapter.applyHighlights((SummaryPage) sparseArray2.valueAt(i2), iKeyAt);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
