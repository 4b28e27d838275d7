/*
 * Message kinds, each stored with a byte code that getCode returns widened to int.
 */
package unnamed;

public enum MessageType implements CodedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final byte code;

    MessageType(int code) {
        this.code = (byte)code;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
