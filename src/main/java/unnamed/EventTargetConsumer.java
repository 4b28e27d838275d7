/*
 * Forwards items from a stream to EventTarget.dispatch, unwrapping each item according to the type
 * byte.
 */
package unnamed;

public final class EventTargetConsumer implements Consumer2 {
   public final byte type;
   public final EventTarget target;

   public EventTargetConsumer(EventTarget target, byte type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void accept(Object item) {
      // Type 0 expects a ProductEvent and sends its value. Any other type casts the item to Long,
      // so an item of another class throws ClassCastException.
      switch(this.type) {
      case 0:
         this.target.dispatch(((ProductEvent)item).value);
         return;
      default:
         this.target.dispatch((Long)item);
         return;
      }

   }
}
