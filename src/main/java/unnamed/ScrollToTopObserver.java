package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the RecyclerView back to its first position on the observed data changes.
 */
public final class ScrollToTopObserver extends ListDataObserver {
   public final RecyclerView recyclerView;

   public ScrollToTopObserver(RecyclerView recyclerView) {
      super();
      this.recyclerView = recyclerView;
   }

   @Override
   public final void onItemRangeInserted(int positionStart, int itemCount) {
      // Only insertions at position 0 scroll back. Inserts further down leave the scroll position
      // alone.
      if (positionStart == 0) {
         recyclerView.l0(0);
      }
   }

   @Override
   public final void onItemRangeChanged(int positionStart, int itemCount) {
      // Only a change notification with zero items scrolls to the top.
      if (itemCount == 0) {
         recyclerView.l0(0);
      }
   }
}
