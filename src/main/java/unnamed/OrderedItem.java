/*
 * Orders items by major, then minor; name and tag play no part in the ordering.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OrderedItem implements Comparable {
    
    public final int major;
    public final int minor;
    public final String name;
    public final String tag;
    
    public OrderedItem(final String name, final int major, final int minor, final String tag) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.tag = tag;
    }
    
    @Override
    public final int compareTo(final Object o) {
        final OrderedItem other = (OrderedItem) o;
        Intrinsics.checkNotNullParameter(other, "other");
        // The result is the raw difference, so major 3 against 5 gives -2, and equal majors fall
        // through to the minor difference, for example minor 7 against 2 gives 5.
        final int result = this.major - other.major;
        if (result == 0) {
            return this.minor - other.minor;
        }
        return result;
    }
    
}
