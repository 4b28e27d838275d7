/*
 * Observable layout node whose kind is 2 for a horizontal run and 3 otherwise; resolve records the
 * first state and notifies its subscribers.
 */
package unnamed;

import java.util.ArrayList;

public class StateNotifierNode extends ObservableNode {
   public int auxValue;

   public StateNotifierNode(LayoutRun subject) {
      super(subject);
      if (subject instanceof HorizontalLayoutRun) {
         this.kind = 2;
      } else {
         this.kind = 3;
      }

   }

   @Override
   public final void resolve(int state) {
      // only the first call takes effect
      if (!this.resolved) {
         this.resolved = true;
         this.state = state;
         for (Subscriber subscriber : (ArrayList<Subscriber>) this.subscribers) {
            // Each subscriber is passed to its own subscribe method, in list order.
            subscriber.subscribe(subscriber);
         }
      }
   }
}
