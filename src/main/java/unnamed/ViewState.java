/*
 * Mutable holder for a view's integer offset and three flags, all starting at zero or false.
 */
package unnamed;

public final class ViewState
{
    public int offsetValue;
    public boolean isDirty;
    public boolean isAttached;
    public boolean isPinned;

    public ViewState()
    {
    }
}
