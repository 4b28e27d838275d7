/*
 * Seeks the owner's session controller when called and ignores the request passed in; kind 0 seeks
 * to an index and other kinds to a position.
 */
package unnamed;

public final class TimedActionCallback implements ActionHandler {
   public final byte kind;
   public final SessionHolder owner;
   public final long value;

   public TimedActionCallback(SessionHolder owner, long value, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final void accept(ImageRequest request) {
      byte kind = this.kind;
      long value = this.value;
      SessionHolder owner = this.owner;
      switch (kind) {
         case 0: {
            SessionImpl session = owner.session;
            // The session is made ready before each seek.
            session.ensureReady();
            // The long is narrowed to int, so values beyond the int range wrap.
            session.controller.seekToIndex((int)value);
            return;
         }
         default: {
            SessionImpl session = owner.session;
            session.ensureReady();
            session.controller.seekToPosition(value);
         }
      }
   }
}
