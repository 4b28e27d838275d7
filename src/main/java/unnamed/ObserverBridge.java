/*
 * Forwards subscription events to an EmitterState's handler, each wrapped in an action run through
 * runIfCurrent. Any Throwable is reported to the logger instead of propagating.
 */
package unnamed;

public final class ObserverBridge extends CommonUtils5 {
   public final ErrorLogger logger;
   public final EmitterState emitter;
   public final Observer[] observers;

   public ObserverBridge(ErrorLogger logger, EmitterState emitter, Observer[] observers) {
      super();
      this.logger = logger;
      this.emitter = emitter;
      this.observers = observers;
   }

   @Override
   public final void onSubscribe(Subscription subscription, Subscriber subscriber) {
      try {
         EmitterState emitter = this.emitter;
         ((FailureCallback) emitter.handler).runIfCurrent(new EmitAction(emitter, subscription, (byte) 1));
      } catch (Throwable e) {
         this.logger.handler.report(e);
      }
   }

   @Override
   public final void onItem(Subscriber subscriber) {
      try {
         EmitterState emitter = this.emitter;
         ((FailureCallback) emitter.handler).runIfCurrent(new EmitAction(emitter, subscriber, (byte) 0));
      } catch (Throwable e) {
         this.logger.handler.report(e);
      }
   }

   @Override
   public final void onValue(Object value) {
      try {
         EmitterState emitter = this.emitter;
         // The count is written back only after runIfCurrent returns, so a throw leaves it
         // unchanged, though the action has already received the incremented value.
         int count = emitter.count + 1;
         ((FailureCallback) emitter.handler).runIfCurrent(new EmitValueAction(emitter, count, value));
         emitter.count = count;
         // Only the first observer in the array is notified; an empty array throws, and that throw
         // is reported like the others.
         this.observers[0].onEmitted();
      } catch (Throwable e) {
         this.logger.handler.report(e);
      }
   }
}
