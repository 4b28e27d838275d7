/*
 * Protobuf-lite message with a name string and a one-of value that is a long, bool, double, string
 * or bytes. valueCase records which arm is set (2 long, 3 bool, 4 double, 5 string, 6 bytes, 0
 * initially) and value holds the boxed payload. Each setter replaces both, so setting one arm
 * drops any other. Getters return the stored value only when its case matches and a default
 * otherwise. dynamicMethod serves the runtime's per-message operations, including a lazily created
 * shared parser.
 */
package unnamed;

public final class OneofValueMessage extends LiteMessage {
    /**
     * Bit 1 is set once setName has been called.
     */
    private int bitField0;
    private int valueCase = 0;
    private Object value;
    /**
     * Shared default instance, registered with LiteMessage in the static block and used by
     * newBuilder and dynamicMethod.
     */
    private static final OneofValueMessage defaultInstance = new OneofValueMessage();
    /**
     * volatile so that the double-checked initialization in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile MessageParser parser;
    private String name = "";

    static {
        LiteMessage.registerDefault(OneofValueMessage.class, defaultInstance);
    }

    public static OneofValueBuilder newBuilder() {
        return (OneofValueBuilder) defaultInstance.newBuilderInstance();
    }

    public final void setBoolValue(boolean z) {
        this.valueCase = 3;
        this.value = Boolean.valueOf(z);
    }

    public final void setDoubleValue(double d) {
        this.valueCase = 4;
        this.value = Double.valueOf(d);
    }

    public final void setStringValue(String str) {
        // getClass() throws NullPointerException on null before the case changes.
        str.getClass();
        this.valueCase = 5;
        this.value = str;
    }

    public final void setBytesValue(ByteStringValue bytes) {
        bytes.getClass();
        this.valueCase = 6;
        this.value = bytes;
    }

    /**
     * Maps the internal case numbers onto a separate numbering: 2→1, 3→2, 4→3, 5→4, 6→5, the
     * initial 0→6, and any other value to 0.
     */
    public final int getValueCaseNumber() {
        switch (this.valueCase) {
            case 0:
                return 6;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Operations are numbered from 1: i=1 returns byte 1, 3 the schema info, 4 a new message,
        // 5 a new builder, 6 the default instance, 7 the parser; i=2 and any other value reach
        // throw null, a NullPointerException.
        int i2 = i - 1;
        switch (i2) {
            case 0:
                return (byte) 1;
            default:
                if (i2 == 2) {
                    return new SchemaInfo(defaultInstance, "", new Object[]{"", "", "", ""});
                }
                if (i2 == 3) {
                    return new OneofValueMessage();
                }
                if (i2 == 4) {
                    return new OneofValueBuilder(defaultInstance);
                }
                if (i2 == 5) {
                    return defaultInstance;
                }
                if (i2 != 6) {
                    throw null;
                }
                MessageParser currentParser = parser;
                // The unsynchronized read is the fast path, and the second read under the class
                // lock ensures that only one parser is created when threads race.
                if (currentParser == null) {
                    synchronized (OneofValueMessage.class) {
                        currentParser = parser;
                        if (currentParser == null) {
                            currentParser = new DefaultParser(defaultInstance);
                            parser = currentParser;
                        }
                    }
                }
                return currentParser;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final long getLongValue() {
        // Returns 0 unless the long arm is the one currently set; the getters below work the same
        // way for their arms.
        if (this.valueCase == 2) {
            return ((Long) this.value).longValue();
        }
        return 0L;
    }

    public final boolean getBoolValue() {
        if (this.valueCase == 3) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (this.valueCase == 4) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.valueCase == 5) {
            return (String) this.value;
        }
        return "";
    }

    public final ByteStringValue getBytesValue() {
        if (this.valueCase == 6) {
            return (ByteStringValue) this.value;
        }
        // Returns the shared empty byte string, not null, when another arm is set.
        return ByteStringValue.EMPTY;
    }

    public final void setName(String str) {
        str.getClass();
        // Only the name sets a presence bit; the one-of arms are tracked by valueCase instead.
        this.bitField0 |= 1;
        this.name = str;
    }

    public final void setLongValue(long j) {
        this.valueCase = 2;
        this.value = Long.valueOf(j);
    }
}
