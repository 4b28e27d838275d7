/*
 * Starts with zero sizeBits and flags and a new ViewCache; typeface and provider stay null until
 * assigned.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ViewportState {
    public long sizeBits;
    public int flags;
    public final ViewCache cache;
    public ep typeface;
    public tl provider;

    public ViewportState() {
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        this.sizeBits = 0L;
        this.flags = 0;
        this.cache = new ViewCache();
    }
}
