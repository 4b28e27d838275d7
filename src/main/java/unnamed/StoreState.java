/*
 * Wraps a SwipeOffsetController; setProgress sets its offset to progress and then resets the drag
 * offset to 0.
 */
package unnamed;

public final class StoreState {
   public final SwipeOffsetController store;

   public StoreState(SwipeOffsetController store_) {
      this.store = store_;
   }

   public static void setProgress(StoreState storeState, float progress) {
      final SwipeOffsetController store_ = storeState.store;
      store_.getOffsetState().setValue(progress);
      store_.getDragOffsetState().setValue(0.0F);
   }
}
