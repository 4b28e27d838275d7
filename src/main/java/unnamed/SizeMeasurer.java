/*
 * Single-method callback that measures something for a ListOwner and an int index, returning the
 * result packed into a long.
 */
package unnamed;

public interface SizeMeasurer {
    long measure(ListOwner listOwner, int i);
}
