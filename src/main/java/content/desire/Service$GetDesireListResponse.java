package content.desire;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.as3;
import unnamed.az8;
import unnamed.c97;
import unnamed.dm4;
import unnamed.h33;
import unnamed.is3;
import unnamed.j2;
import unnamed.j71;
import unnamed.lm0;
import unnamed.ry8;
import unnamed.sa6;
import unnamed.x2;

public final class Service$GetDesireListResponse extends
        com.google.protobuf.x<Service$GetDesireListResponse, az8>
        implements sa6 {
    private Service$GetDesireListResponse() {
        desires_ = emptyProtobufList();
    }

    public static final int DESIRES_FIELD_NUMBER = 1;

    public List<Service$Desire> getDesiresList() {
        return desires_;
    }

    public List<? extends ry8>
    getDesiresOrBuilderList() {
        return desires_;
    }

    public int getDesiresCount() {
        return desires_.size();
    }

    public Service$Desire getDesires(int index) {
        return desires_.get(index);
    }

    public ry8 getDesiresOrBuilder(
            int index) {
        return desires_.get(index);
    }

    private void ensureDesiresIsMutable() {
        dm4<Service$Desire> tmp = desires_;
        if (!((x2<Service$Desire>) tmp).a) {
            desires_ =
                    com.google.protobuf.x.mutableCopy(tmp);
        }
    }

    private void setDesires(
            int index, Service$Desire value) {
        value.getClass();
        ensureDesiresIsMutable();
        desires_.set(index, value);
    }

    private void addDesires(Service$Desire value) {
        value.getClass();
        ensureDesiresIsMutable();
        desires_.add(value);
    }

    private void addDesires(
            int index, Service$Desire value) {
        value.getClass();
        ensureDesiresIsMutable();
        desires_.add(index, value);
    }

    private void addAllDesires(
            Iterable<? extends Service$Desire> values) {
        ensureDesiresIsMutable();
        j2.addAll(
                values, desires_);
    }

    private void clearDesires() {
        desires_ = emptyProtobufList();
    }

    private void removeDesires(int index) {
        ensureDesiresIsMutable();
        desires_.remove(index);
    }

    private dm4<Service$Desire> desires_;

    public static Service$GetDesireListResponse parseFrom(
            ByteBuffer data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListResponse parseFrom(
            ByteBuffer data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListResponse parseFrom(
            j71 data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListResponse parseFrom(
            j71 data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListResponse parseFrom(
            InputStream input) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireListResponse parseFrom(
            InputStream input,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireListResponse parseDelimitedFrom(InputStream input) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireListResponse parseDelimitedFrom(
            InputStream input,
            h33 extensionRegistry) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireListResponse parseFrom(
            lm0 data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListResponse parseFrom(
            lm0 data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListResponse parseFrom(
            byte[] data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListResponse parseFrom(
            byte[] data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static az8 newBuilder() {
        return (az8) DEFAULT_INSTANCE.createBuilder();
    }

    public static az8 newBuilder(Service$GetDesireListResponse prototype) {
        return (az8) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Service$GetDesireListResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetDesireListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static c97<Service$GetDesireListResponse> parser() {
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
                        "desires_",
                        Service$Desire.class,
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0" +
                                "\u0001\u001b";
                return com.google.protobuf.x.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Service$GetDesireListResponse();
            case 4:
                return new az8(defaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                c97<Service$GetDesireListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetDesireListResponse.class) {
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

    private static final Service$GetDesireListResponse DEFAULT_INSTANCE;

    private static volatile c97<Service$GetDesireListResponse> PARSER;

    static {
        Service$GetDesireListResponse defaultInstance = new Service$GetDesireListResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.x.registerDefaultInstance(
                Service$GetDesireListResponse.class, defaultInstance);
    }

}
