/*
 * Runs one of two toolbar actions, chosen by kind.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
   public final byte kind;
   public final Toolbar toolbar;

   public ToolbarRunnable(Toolbar toolbar, byte kind) {
      this.kind = kind;
      this.toolbar = toolbar;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      // Collapses the expanded action item when the toolbar's m0 and its expandedItem are both
      // non-null, and otherwise does nothing. Any other kind calls toolbar.m().
      case 0:
         MenuPresenterState presenter = this.toolbar.m0;
         MenuItemHolder expandedItem;
         if (presenter == null) {
            expandedItem = null;
         } else {
            expandedItem = presenter.expandedItem;
         }

         if (expandedItem != null) {
            expandedItem.collapseActionView();
         }
         return;
      default:
         this.toolbar.m();
      }

   }
}
