/*
 * Continuation frame for owner.process. On resume, invokeSuspend stores the value, sets the sign
 * bit of labelState, and calls process again with this frame. seen and items are not touched here.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public final class ContinuationState extends BaseContinuation {
    public HashSet seen;
    public List items;
    public Object result;
    public int labelState;
    public final ItemOwner owner;

    public ContinuationState(ItemOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
