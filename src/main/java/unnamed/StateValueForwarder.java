/*
 * Forwards each state update it receives into the owner's nodeState, replacing whatever value it
 * held.
 */
package unnamed;

public final class StateValueForwarder implements StateUpdateListener {
   public final ContentBinder owner;

   public StateValueForwarder(ContentBinder contentBinder) {
      this.owner = contentBinder;
   }

   @Override
   public final void onStateUpdate(NodeFactory state) {
      this.owner.nodeState.setValue(state);
   }
}
