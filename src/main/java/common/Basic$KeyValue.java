package common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/** A key and its value, as the content service sends metadata (protobuf message). */
public final class Basic$KeyValue extends GeneratedMessageLite<Basic$KeyValue, Basic$KeyValue.Builder>
        implements MessageLiteOrBuilder {
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;

    private String key_ = "";
    private String value_ = "";

    private Basic$KeyValue() {
    }

    public String getKey() {
        return key_;
    }

    public String getValue() {
        return value_;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Basic$KeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Basic$KeyValue> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Basic$KeyValue();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
                        new Object[] {"key_", "value_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Basic$KeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (Basic$KeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    /** The builder of a key and value. */
    public static final class Builder extends GeneratedMessageLite.Builder<Basic$KeyValue, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setKey(String value) {
            copyOnWrite();
            instance.key_ = value;
            return this;
        }

        public Builder setValue(String value) {
            copyOnWrite();
            instance.value_ = value;
            return this;
        }
    }

    private static final Basic$KeyValue DEFAULT_INSTANCE;

    static {
        Basic$KeyValue defaultInstance = new Basic$KeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Basic$KeyValue.class, defaultInstance);
    }

    private static volatile Parser<Basic$KeyValue> PARSER;
}
