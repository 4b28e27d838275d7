package content.desire;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Service$GetDesireResponse extends
        GeneratedMessageLite<Service$GetDesireResponse, Service$GetDesireResponse$Builder>
        implements MessageLiteOrBuilder {
    private Service$GetDesireResponse() {
    }

    private int bitField0_;
    public static final int DESIRE_FIELD_NUMBER = 1;
    private Service$Desire desire_;

    public boolean hasDesire() {
        return ((bitField0_ & 1) != 0);
    }

    public Service$Desire getDesire() {
        return desire_ == null ? Service$Desire.getDefaultInstance() : desire_;
    }

    private void setDesire(Service$Desire value) {
        value.getClass();
        desire_ = value;
        bitField0_ |= 1;
    }

    private void clearDesire() {
        desire_ = null;
        bitField0_ &= ~1;
    }

    private void mergeDesire(Service$Desire value) {
        value.getClass();
        if (desire_ != null &&
                desire_ != Service$Desire.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = Service$Desire.newBuilder(desire_);
            builder.mergeFrom(value);
            desire_ = (Service$Desire) builder.buildPartial();
        } else {
            desire_ = value;
        }
        bitField0_ |= 1;
    }

    public static Service$GetDesireResponse parseFrom(
            ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireResponse parseFrom(
            CodedInputStream data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireResponse parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireResponse parseFrom(
            InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireResponse parseFrom(
            ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireResponse parseFrom(
            byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireResponse$Builder newBuilder() {
        return (Service$GetDesireResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Service$GetDesireResponse$Builder newBuilder(Service$GetDesireResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Service$GetDesireResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetDesireResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Service$GetDesireResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Dispatches the generated-message operations by their ordinal.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "desire_",
                };
                String info =
                        "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0" +
                                "\u0001\u1009\0";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Service$GetDesireResponse();
            case 4:
                return new Service$GetDesireResponse$Builder(defaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Service$GetDesireResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetDesireResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final Service$GetDesireResponse DEFAULT_INSTANCE;

    private static volatile Parser<Service$GetDesireResponse> PARSER;

    static {
        Service$GetDesireResponse defaultInstance = new Service$GetDesireResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Service$GetDesireResponse.class, defaultInstance);
    }

}
