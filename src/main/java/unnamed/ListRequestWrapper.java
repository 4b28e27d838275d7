/*
 * Builder for ListRequest messages that starts from ListRequest's default instance and offers
 * add-all and clear for four lists. Every mutator calls ensureMutable before it casts message and
 * changes it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListRequestWrapper extends MessageBuilder {
    public ListRequestWrapper() {
        super(ListRequest.defaultInstance());
    }

    public final void addAllFirst(List list) {
        // Any new mutator should keep this order: ensureMutable first, then the change to message.
        ensureMutable();
        ((ListRequest) message).addAllFirst(list);
    }

    public final void clearFirst() {
        ensureMutable();
        ((ListRequest) message).clearFirst();
    }

    public final void addAllSecond(List list) {
        ensureMutable();
        ((ListRequest) message).addAllSecond(list);
    }

    public final void clearSecond() {
        ensureMutable();
        ((ListRequest) message).clearSecond();
    }

    /**
     * Unlike the other adders, this one accepts only an ArrayList.
     */
    public final void addAllThird(ArrayList list) {
        ensureMutable();
        ((ListRequest) message).addAllThird(list);
    }

    public final void clearThird() {
        ensureMutable();
        ((ListRequest) message).clearThird();
    }

    public final void addAllFourth(List list) {
        ensureMutable();
        ((ListRequest) message).addAllFourth(list);
    }

    public final void clearFourth() {
        ensureMutable();
        ((ListRequest) message).clearFourth();
    }
}
