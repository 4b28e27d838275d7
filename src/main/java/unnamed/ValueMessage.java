/*
 * A message holding a one-of value and a description string. valueCase records which kind the
 * single value field holds: long (1), bool (2), double (3), string (4) or bytes (5), with 0
 * meaning none. Each getter returns the value only when its case matches and otherwise returns a
 * zero or empty default. Each setter replaces whatever was held before. A default instance is
 * registered in the static block, and dynamicMethod creates schema info, new messages or builders.
 */
package unnamed;

import java.util.Objects;

public final class ValueMessage extends MessageLiteBase {
    private static final ValueMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int valueCase;
    /**
     * Holds one boxed value whose type is given by valueCase. Reading it with a different case
     * returns a default rather than casting.
     */
    private Object value;
    private String description;

    static {
        ValueMessage instance = new ValueMessage();
        DEFAULT_INSTANCE = instance;
        MessageLiteBase.registerDefaultInstance(ValueMessage.class, instance);
    }

    public ValueMessage() {
        super();
        this.valueCase = 0;
        this.description = "";
    }

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) ValueMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static ValueMessage getDefaultInstance() {
        return ValueMessage.DEFAULT_INSTANCE;
    }

    public final long getLong() {
        // For example, after setBool(true), getLong returns 0L instead of failing on the cast.
        return this.valueCase == 1 ? ((Long) this.value).longValue() : 0L;
    }

    public final void setLong(long value) {
        this.valueCase = 1;
        this.value = value;
    }

    public final boolean getBool() {
        return this.valueCase == 2 ? ((Boolean) this.value).booleanValue() : false;
    }

    public final void setBool(boolean value) {
        this.valueCase = 2;
        this.value = value;
    }

    public final double getDouble() {
        return this.valueCase == 3 ? ((Double) this.value).doubleValue() : 0.0;
    }

    public final void setDouble(double value) {
        this.valueCase = 3;
        this.value = value;
    }

    public final String getString() {
        return this.valueCase == 4 ? (String) this.value : "";
    }

    public final void setString(String value) {
        // A null is rejected before valueCase changes, so a failed set leaves the previous value
        // in place.
        Objects.requireNonNull(value);
        this.valueCase = 4;
        this.value = value;
    }

    public final ByteBlock getBytes() {
        return this.valueCase == 5 ? (ByteBlock) this.value : ByteBlock.EMPTY;
    }

    /**
     * Accepts a ByteArrayBlock but stores it where getBytes reads it back as a ByteBlock.
     */
    public final void setBytes(ByteArrayBlock value) {
        Objects.requireNonNull(value);
        this.valueCase = 5;
        this.value = value;
    }

    public final int getValueCase() {
        // Values 1 to 5 pass through unchanged, unset (0) is reported as 6, and any other stored
        // value is reported as 0.
        switch (this.valueCase) {
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 3;
        case 4:
            return 4;
        case 5:
            return 5;
        case 0:
            return 6;
        default:
            return 0;
        }
    }

    @Override
    public final Object dynamicMethod(int value) {
        Object result;
        // The argument is decremented first, so 3 gives schema info, 4 a new message and 5 a
        // builder. Every other argument gives null.
        switch (--value) {
        case 2:
            result = new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            break;
        case 3:
            result = new ValueMessage();
            break;
        case 4:
            result = new ValueMessageBuilder(DEFAULT_INSTANCE);
            break;
        default:
            result = null;
        }
        return result;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String value) {
        // A null description is rejected before the presence bit or the field changes.
        Objects.requireNonNull(value);
        this.bitField0 |= 1;
        this.description = value;
    }
}
