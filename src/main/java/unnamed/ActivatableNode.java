/*
 * Tracks whether a node is active and keeps a shared per-holder count of active nodes. setActive
 * changes the holder's count by one. The call that finds no dispatch in progress then calls
 * onFirstActive when the count goes from zero to positive, and onLastInactive when it goes from
 * positive to zero. An active node is registered with the holder after the count settles.
 */
package unnamed;

public abstract class ActivatableNode {
   public final ObservableData counterHolder;
   public boolean active;
   public int count;
   public final Node node;

   public ActivatableNode(ObservableData counterHolder, Node node) {
      this.counterHolder = counterHolder;
      // -1 marks a count not yet assigned.
      this.count = -1;
      this.node = node;
   }

   public void onDetach() {
   }

   public boolean onEvent(LocalContext e) {
      return false;
   }

   public final void setActive(boolean active) {
      if (active != this.active) {
         this.active = active;
         int delta = active ? 1 : -1;
         ObservableData holder = this.counterHolder;
         int previous = holder.count;
         holder.count = delta + previous;
         // Only the outermost call runs this loop. A setActive made from inside a callback just
         // changes holder.count, and the loop re-reads the count until it stops changing.
         if (!holder.dispatching) {
            holder.dispatching = true;
            // keep notifying until the count stops changing during callbacks
            while (true) {
               try {
                  int current = holder.count;
                  if (previous != current) {
                     boolean becameInactive = previous > 0 && current == 0;
                     if (previous == 0 && current > 0) {
                        holder.onFirstActive();
                     } else if (becameInactive) {
                        holder.onLastInactive();
                     }

                     previous = current;
                     continue;
                  }
               } catch (Throwable e) {
                  // The flag is cleared before rethrowing so that later calls can dispatch again.
                  holder.dispatching = false;
                  throw e;
               }

               holder.dispatching = false;
               break;
            }
         }

         if (this.active) {
            holder.register(this);
         }
      }
   }

   public boolean isReady() {
      return true;
   }
}
