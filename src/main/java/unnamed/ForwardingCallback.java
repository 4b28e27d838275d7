/*
 * Adapts NodeCallback by handing every node and its index unchanged to the wrapped delegate.
 */
package unnamed;

public final class ForwardingCallback implements NodeCallback {
   public final w62 delegate;

   public ForwardingCallback(w62 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onNode(RefCountedNode node, int index) {
      this.delegate.b(node, index);
   }
}
