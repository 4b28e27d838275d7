/*
 * Holds a single MessageChannel in a final field.
 */
package unnamed;

public final class ChannelHolder {
    public final MessageChannel channel;

    public ChannelHolder(MessageChannel messageChannel) {
        this.channel = messageChannel;
    }
}
