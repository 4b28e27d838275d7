package content.desire;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.as3;
import unnamed.bz8;
import unnamed.c97;
import unnamed.h33;
import unnamed.is3;
import unnamed.j2;
import unnamed.j71;
import unnamed.lm0;
import unnamed.sa6;

public final class Service$GetDesireRequest extends
        com.google.protobuf.x<Service$GetDesireRequest, bz8>
        implements sa6 {
    private Service$GetDesireRequest() {
        id_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private String id_;

    /**
     * Desire id to retrieve desire.
     */
    public String getId() {
        return id_;
    }

    /**
     * Desire id to retrieve desire.
     */
    public lm0 getIdBytes() {
        return lm0.p(id_);
    }

    /**
     * Desire id to retrieve desire.
     */
    private void setId(
            String value) {
        value.getClass();

        id_ = value;
    }

    /**
     * Desire id to retrieve desire.
     */
    private void clearId() {

        id_ = getDefaultInstance().getId();
    }

    /**
     * Desire id to retrieve desire.
     */
    private void setIdBytes(
            lm0 value) {
        j2.checkByteStringIsUtf8(value);

        id_ = value.E();
    }

    public static Service$GetDesireRequest parseFrom(
            ByteBuffer data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireRequest parseFrom(
            ByteBuffer data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireRequest parseFrom(
            j71 data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireRequest parseFrom(
            j71 data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireRequest parseFrom(
            InputStream input) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireRequest parseFrom(
            InputStream input,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireRequest parseDelimitedFrom(InputStream input) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireRequest parseDelimitedFrom(
            InputStream input,
            h33 extensionRegistry) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireRequest parseFrom(
            lm0 data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireRequest parseFrom(
            lm0 data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireRequest parseFrom(
            byte[] data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireRequest parseFrom(
            byte[] data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static bz8 newBuilder() {
        return (bz8) DEFAULT_INSTANCE.createBuilder();
    }

    public static bz8 newBuilder(Service$GetDesireRequest prototype) {
        return (bz8) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Service$GetDesireRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetDesireRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static c97<Service$GetDesireRequest> parser() {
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
                        "id_",
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0" +
                                "\u0001\u0208";
                return com.google.protobuf.x.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Service$GetDesireRequest();
            case 4:
                return new bz8(defaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                c97<Service$GetDesireRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetDesireRequest.class) {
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

    private static final Service$GetDesireRequest DEFAULT_INSTANCE;

    private static volatile c97<Service$GetDesireRequest> PARSER;

    static {
        Service$GetDesireRequest defaultInstance = new Service$GetDesireRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.x.registerDefaultInstance(
                Service$GetDesireRequest.class, defaultInstance);
    }

}
