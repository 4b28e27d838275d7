/*
 * Builder seeded with ValueMessage's default instance; mergeFrom calls ensureMutable before
 * setting the value.
 */
package unnamed;

public final class MessageBuilder extends BuilderBase2 {

    public MessageBuilder() {
        super(ValueMessage.getDefaultInstance());
    }

    public final void mergeFrom(ProtoBytes value) {
        ensureMutable();
        ValueMessage.setValue((ValueMessage) this.instance, value);
    }
}
