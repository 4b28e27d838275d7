/*
 * Stores only whether the code was non-zero; getCode turns that flag back into 1 or 0.
 */
package unnamed;

public enum EventType implements CodedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final boolean sessionFlag;

    private EventType(int code) {
        this.sessionFlag = code != 0;
    }

    @Override
    public final int getCode() {
        return this.sessionFlag ? 1 : 0;
    }
}
