/*
 * Gives message schema info for classes that extend GeneratedMessage. A factory whose kind is not
 * 0 supports no class and throws if asked for info. The shared INSTANCE uses kind 0.
 */
package unnamed;

public final class MessageInfoFactory implements MessageInfoProvider {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory((byte) 0);
    // Kind 0 serves generated messages; any other kind supports nothing
    public final byte kind;

    public MessageInfoFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 0:
                return GeneratedMessage.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        switch (this.kind) {
            case 0: {
                MessageInfo info = null;
                if (GeneratedMessage.class.isAssignableFrom(cls)) {
                    try {
                        // Gets the info from the class's default instance by calling newInstance
                        // with 3; any exception goes to FilterContext.fail with the class name.
                        info = (MessageInfo) GeneratedMessage.defaultInstanceOf(cls.asSubclass(GeneratedMessage.class)).newInstance(3);
                    } catch (Exception e) {
                        FilterContext.fail("Unable to get message info for ".concat(cls.getName()), e);
                    }
                } else {
                    // A class that does not extend GeneratedMessage is passed to ErrorUtils.fail.
                    ErrorUtils.fail("Unsupported message type: ".concat(cls.getName()));
                }
                // info is still null here whenever a fail call returns normally.
                return info;
            }
            default:
                // No class is supported for kinds other than 0, so reaching this line means
                // isSupported was not checked first.
                throw new IllegalStateException("This should never be called.");
        }
    }
}
