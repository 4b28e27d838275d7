/*
 * Defines nine shared constants of one StateFlowFactory subtype, each built with the same byte 17
 * that is handed to the superclass.
 */
package unnamed;

public final class ErrorCode2 extends StateFlowFactory {
    /**
     * The constants are distinct objects with identical state, so only reference comparison tells
     * them apart; their byte does not.
     */
    public static final ErrorCode2 ERROR_E = new ErrorCode2((byte) 17);
    public static final ErrorCode2 ERROR_F = new ErrorCode2((byte) 17);
    public static final ErrorCode2 ERROR_G = new ErrorCode2((byte) 17);
    public static final ErrorCode2 ERROR_H = new ErrorCode2((byte) 17);
    public static final ErrorCode2 ERROR_I = new ErrorCode2((byte) 17);
    public static final ErrorCode2 ERROR_J = new ErrorCode2((byte) 17);
    public static final ErrorCode2 ERROR_K = new ErrorCode2((byte) 17);
    public static final ErrorCode2 ERROR_L = new ErrorCode2((byte) 17);
    public static final ErrorCode2 ERROR_M = new ErrorCode2((byte) 17);

    public ErrorCode2(byte v) {
        super(v);
    }
}
