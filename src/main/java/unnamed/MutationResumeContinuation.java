/*
 * Saved state for a suspended ContactsSyncManager.sendContacts call, with two lists and a state
 * value kept across suspension. invokeSuspend records the result, flags the label and calls
 * sendContacts again with this object to resume it.
 */
package unnamed;

import java.util.ArrayList;

public final class MutationResumeContinuation extends Continuation2 {
    public int label;
    public final ContactsSyncManager owner;
    public Object result;
    public ArrayList secondList;
    public ArrayList firstList;
    public Inet6AddressType state;

    public MutationResumeContinuation(ContactsSyncManager contactsSyncManager, Continuation2 continuation2) {
        super(continuation2);
        this.owner = contactsSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendContacts(null, null, this);
    }
}
