package content.desire;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.as3;
import unnamed.c97;
import unnamed.h33;
import unnamed.is3;
import unnamed.j71;
import unnamed.lm0;
import unnamed.qj2;
import unnamed.sa6;
import unnamed.zy8;

public final class Service$GetDesireListRequest extends
        com.google.protobuf.x<Service$GetDesireListRequest, zy8>
        implements sa6 {
    private Service$GetDesireListRequest() {
    }

    public static final int LOCALE_FIELD_NUMBER = 1;

    public qj2 getLocale() {
        qj2 result = qj2.b(locale_);
        return result == null ? qj2.UNRECOGNIZED : result;
    }

    public int getLocaleValue() {
        return locale_;
    }

    private void setLocaleValue(int value) {
        locale_ = value;
    }

    private void setLocale(qj2 value) {
        locale_ = value.a();

    }

    private void clearLocale() {

        locale_ = 0;
    }

    private int locale_;

    public static Service$GetDesireListRequest parseFrom(
            ByteBuffer data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListRequest parseFrom(
            ByteBuffer data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListRequest parseFrom(
            j71 data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListRequest parseFrom(
            j71 data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListRequest parseFrom(
            InputStream input) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireListRequest parseFrom(
            InputStream input,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireListRequest parseDelimitedFrom(InputStream input) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireListRequest parseDelimitedFrom(
            InputStream input,
            h33 extensionRegistry) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireListRequest parseFrom(
            lm0 data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListRequest parseFrom(
            lm0 data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListRequest parseFrom(
            byte[] data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListRequest parseFrom(
            byte[] data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static zy8 newBuilder() {
        return (zy8) DEFAULT_INSTANCE.createBuilder();
    }

    public static zy8 newBuilder(Service$GetDesireListRequest prototype) {
        return (zy8) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Service$GetDesireListRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetDesireListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static c97<Service$GetDesireListRequest> parser() {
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
                        "locale_",
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0" +
                                "\u0001\f";
                return com.google.protobuf.x.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Service$GetDesireListRequest();
            case 4:
                return new zy8(defaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                c97<Service$GetDesireListRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetDesireListRequest.class) {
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

    private static final Service$GetDesireListRequest DEFAULT_INSTANCE;

    private static volatile c97<Service$GetDesireListRequest> PARSER;

    static {
        Service$GetDesireListRequest defaultInstance = new Service$GetDesireListRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.x.registerDefaultInstance(
                Service$GetDesireListRequest.class, defaultInstance);
    }

}
