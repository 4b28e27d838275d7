/*
 * A no-argument callback that forwards a stored Pair to the owning fragment's presenter when
 * invoked, with the byte kind choosing the presenter call; every branch returns Unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Function0 {
   public final byte kind;
   public final LibrarySummariesFragment owner;
   public final Pair argument;

   public DeferredAction2(LibrarySummariesFragment owner, Pair argument, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 3 both call handleAction, and kinds 2 and 4 both call handleEvent. Kind 1
      // marks a book read using the value of the pair's first element. Any other kind, for example
      // 5, tracks an analytics event and then launches a coroutine.
      switch (this.kind) {
         case 0:
            this.owner.getPresenter().handleAction(this.argument);
            return Unit.INSTANCE;
         case 1: {
            LibrarySummariesPresenter presenter = this.owner.getPresenter();
            presenter.getClass();
            ((BookRepository)presenter.audioStore).markBookRead(((Value)this.argument.getFirst()).value);
            return Unit.INSTANCE;
         }
         case 2:
            this.owner.getPresenter().handleEvent(this.argument);
            return Unit.INSTANCE;
         case 3:
            this.owner.getPresenter().handleAction(this.argument);
            return Unit.INSTANCE;
         case 4:
            this.owner.getPresenter().handleEvent(this.argument);
            return Unit.INSTANCE;
         default: {
            LibrarySummariesPresenter presenter = this.owner.getPresenter();
            presenter.getClass();
            presenter.tracker.track(new AnalyticsEventParams(presenter.source, (Value)this.argument.getFirst(), (byte)4));
            // Tracking runs before the coroutine is launched, so the event is recorded first.
            xze.Z(cm.L(presenter), null, null, new LibraryActionCoroutine(presenter, this.argument, null, (byte)2), 3);
            return Unit.INSTANCE;
         }
      }
   }

}
