/*
 * Exposes an element's size as a long, its constraints and its layout direction.
 */
package unnamed;

public interface LayoutInfo {
    public long getSize();

    public LayoutConstraints getConstraints();

    public LayoutDirectionType getLayoutDirection();
}
