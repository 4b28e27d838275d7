/*
 * Builder for DetailsMessage. Each setter calls copyOnWrite first and then applies the value to
 * the instance through DetailsMessage's static helpers.
 */
package unnamed;

public final class MessageBuilder3 extends BuilderBase2 {
    public MessageBuilder3(BuilderOwner2 parent) {
        super(parent);
    }

    public final void setDetails(ProtoMessageInt value) {
        copyOnWrite();
        DetailsMessage.applyDetails((DetailsMessage) instance, value);
    }

    public final void setFilter(FilterMessage value) {
        copyOnWrite();
        DetailsMessage.applyFilter((DetailsMessage) instance, value);
    }
}
