/*
 * Compose item content for a list of books. For the row at rowIndex it draws that Book through
 * BannerImage with 52.0F, or calls R instead when O returns false.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class ListItemContent implements ComposeItemRenderer {
    public final List items;

    public ListItemContent(List items) {
        this.items = items;
    }

    @Override
    public final Object render(Object p0, Object p1, Object p2, Object p3) {
        ItemKey key = (ItemKey) p0;
        int rowIndex = ((Number) p1).intValue();
        cr2 composer = (cr2) p2;
        int changed = ((Number) p3).intValue();
        int dirty;
        // When bits 6 of changed are unset, the composer's f result chooses 4 or 2 for key. When
        // bits 48 are unset, d chooses 32 or 16 for rowIndex.
        if ((changed & 6) == 0) {
            dirty = (((nc5) composer).f(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= ((nc5) composer).d(rowIndex) ? 32 : 16;
        }

        boolean shouldCompose = (dirty & 147) != 146;
        nc5 composerImpl = (nc5) composer;
        if (composerImpl.O(dirty & 1, shouldCompose)) {
            // get throws if rowIndex lies outside items, and the element must be a Book or the
            // cast fails.
            Book book = (Book) this.items.get(rowIndex);
            composerImpl.X(-286094561);
            BannerImage.render(book, 52.0F, composerImpl, 48);
            composerImpl.p(false);
        } else {
            composerImpl.R();
        }

        return Unit.INSTANCE;
    }
}
