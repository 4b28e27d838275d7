/*
 * Runs a fixed array of actions as one action, executing each in array order with the same
 * context; an action that throws stops the rest.
 */
package unnamed;

public final class CompositeAction implements Action {
    public final Action[] actions;

    public CompositeAction(Action[] actions) {
        this.actions = actions;
    }

    @Override
    public final void execute(ActionContext actionContext) {
        Action[] actions = this.actions;
        int i = 0;
        int length = actions.length;
        while (i < length) {
            actions[i].execute(actionContext);
            i++;
        }
    }
}
