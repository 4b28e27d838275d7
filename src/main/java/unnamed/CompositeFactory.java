/*
 * Merges several MessageFactory instances into one: each query walks the factories array in order
 * and defers to the first entry that supports the message type.
 */
package unnamed;

public final class CompositeFactory implements MessageFactory {

    /**
     * Must be assigned before either method runs; array order sets priority, because the first
     * matching entry wins.
     */
    public MessageFactory[] factories;

    @Override
    public final RawMessageInfo getFactory(Class messageType) {
        MessageFactory[] messageFactoryArr = this.factories;
        int length = messageFactoryArr.length;
        for (int i = 0; i < length; i++) {
            MessageFactory messageFactory = messageFactoryArr[i];
            if (messageFactory.hasFactory(messageType)) {
                return messageFactory.getFactory(messageType);
            }
        }
        // Reached only when no entry matches; the message passed to Host.error includes the type's
        // name.
        Host.error("No factory is available for message type: ".concat(messageType.getName()));
        return null;
    }

    @Override
    public final boolean hasFactory(Class messageType) {
        MessageFactory[] messageFactoryArr = this.factories;
        int length = messageFactoryArr.length;
        for (int i = 0; i < length; i++) {
            if (messageFactoryArr[i].hasFactory(messageType)) {
                return true;
            }
        }
        return false;
    }
}
