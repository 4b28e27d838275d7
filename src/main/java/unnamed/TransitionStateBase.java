/*
 * Defines the abstract contract for a transition element whose current state can be read, replaced
 * through a TransitionSpec, cancelled or copied.
 */
package unnamed;

public abstract class TransitionStateBase extends TransitionElement {

    public abstract TransitionState getCurrentState();

    public abstract void setState(TransitionState state, TransitionSpec transitionImpl);

    public abstract void cancel();

    public abstract TransitionStateBase copy();
}
