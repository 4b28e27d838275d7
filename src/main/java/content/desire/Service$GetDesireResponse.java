package content.desire;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.as3;
import unnamed.c97;
import unnamed.cz8;
import unnamed.h33;
import unnamed.is3;
import unnamed.j71;
import unnamed.lm0;
import unnamed.sa6;
import unnamed.wr3;

public final class Service$GetDesireResponse extends
        com.google.protobuf.x<Service$GetDesireResponse, cz8>
        implements sa6 {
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
            wr3 builder = Service$Desire.newBuilder(desire_);
            builder.i(value);
            desire_ = (Service$Desire) builder.e();
        } else {
            desire_ = value;
        }
        bitField0_ |= 1;
    }

    public static Service$GetDesireResponse parseFrom(
            ByteBuffer data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireResponse parseFrom(
            ByteBuffer data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireResponse parseFrom(
            j71 data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireResponse parseFrom(
            j71 data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireResponse parseFrom(
            InputStream input) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireResponse parseFrom(
            InputStream input,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireResponse parseDelimitedFrom(InputStream input) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireResponse parseDelimitedFrom(
            InputStream input,
            h33 extensionRegistry) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireResponse parseFrom(
            lm0 data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireResponse parseFrom(
            lm0 data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireResponse parseFrom(
            byte[] data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireResponse parseFrom(
            byte[] data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static cz8 newBuilder() {
        return (cz8) DEFAULT_INSTANCE.createBuilder();
    }

    public static cz8 newBuilder(Service$GetDesireResponse prototype) {
        return (cz8) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Service$GetDesireResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetDesireResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static c97<Service$GetDesireResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Dispatches the generated-message operations by their ordinal.
     */
    @Override
    public final Object dynamicMethod(
            is3 method,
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
                return com.google.protobuf.x.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Service$GetDesireResponse();
            case 4:
                return new cz8(defaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                c97<Service$GetDesireResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetDesireResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new as3<>(DEFAULT_INSTANCE);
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

    private static volatile c97<Service$GetDesireResponse> PARSER;

    static {
        Service$GetDesireResponse defaultInstance = new Service$GetDesireResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.x.registerDefaultInstance(
                Service$GetDesireResponse.class, defaultInstance);
    }

}
