package unnamed;

public final class StoreState {
   public final StoreHolder store;

   public StoreState(StoreHolder store_) {
      this.store = store_;
   }

   /**
    * Any drag offset is reset to 0 whenever progress is set.
    */
   public static void setProgress(StoreState storeState, float progress) {
      final StoreHolder store_ = storeState.store;
      store_.offsetState.setValue(progress);
      store_.dragOffsetState.setValue(0.0F);
   }
}
