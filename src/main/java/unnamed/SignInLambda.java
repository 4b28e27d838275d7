/*
 * Zero-argument callback whose byte index, fixed at construction, picks one of five actions on a
 * SignInOwner. Indexes 0 and 1 start a sign-in with a provider string on the SignInClient held in
 * owner.observerHolder, 2 and 3 post a primary or secondary action event to the owner's presenter,
 * and any other value builds a new SignInClient from the owner's host context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignInLambda implements Function0 {

    public final SignInOwner owner;
    public final byte index;

    public SignInLambda(SignInOwner owner, byte index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte index = this.index;
        SignInOwner owner = this.owner;
        switch (index) {
            case 0:
                ((SignInClient)owner.observerHolder.getValue()).signInWith("GOOGLE");
                return Unit.INSTANCE;
            case 1:
                ((SignInClient)owner.observerHolder.getValue()).signInWith("APPLE");
                return Unit.INSTANCE;
            case 2:
                LifecycleAwareComponent presenter = owner.getPresenter();
                presenter.getClass();
                PrimaryActionEvent event = PrimaryActionEvent.INSTANCE;
                // Events are posted with the presenter's own baseContext.
                presenter.postEvent(presenter.baseContext, event);
                return Unit.INSTANCE;
            case 3:
                LifecycleAwareComponent presenter1 = owner.getPresenter();
                presenter1.getClass();
                SecondaryActionEvent event2 = SecondaryActionEvent.INSTANCE;
                presenter1.postEvent(presenter1.baseContext, event2);
                return Unit.INSTANCE;
            default:
                return new SignInClient(owner.requireHostContext(), owner);
        }
    }
}
