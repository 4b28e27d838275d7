/*
 * Builds a filtered set from a source. It keeps the source key, collects the source's items with
 * SourceItems.collectItems(4, src), and adds the value of each item that the matcher accepts.
 */
package unnamed;

import java.util.List;

public final class FilteredItems {
    public final Source source;
    public final ItemSet filtered;

    public FilteredItems(SourceItems src, Matcher filter) {
        super();
        source = src.key;
        List items = SourceItems.collectItems(4, src);
        this.filtered = new ItemSet(items.size());

        for(int i = 0; i < items.size(); ++i) {
            SourceItems item = (SourceItems) items.get(i);
            if(filter.matches(item.value)) {
                this.filtered.add(item.value);
            }
        }
    }
}
