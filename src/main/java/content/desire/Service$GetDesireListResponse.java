package content.desire;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Service$GetDesireListResponse extends
        GeneratedMessageLite<Service$GetDesireListResponse, Service$GetDesireListResponse$Builder>
        implements MessageLiteOrBuilder {
    private Service$GetDesireListResponse() {
        desires_ = emptyProtobufList();
    }

    public static final int DESIRES_FIELD_NUMBER = 1;

    public List<Service$Desire> getDesiresList() {
        return desires_;
    }

    public List<? extends Service$DesireOrBuilder>
    getDesiresOrBuilderList() {
        return desires_;
    }

    public int getDesiresCount() {
        return desires_.size();
    }

    public Service$Desire getDesires(int index) {
        return desires_.get(index);
    }

    public Service$DesireOrBuilder getDesiresOrBuilder(
            int index) {
        return desires_.get(index);
    }

    private void ensureDesiresIsMutable() {
        Internal.ProtobufList<Service$Desire> tmp = desires_;
        if (!tmp.isModifiable()) {
            desires_ =
                    GeneratedMessageLite.mutableCopy(tmp);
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
        AbstractMessageLite.addAll(
                values, desires_);
    }

    private void clearDesires() {
        desires_ = emptyProtobufList();
    }

    private void removeDesires(int index) {
        ensureDesiresIsMutable();
        desires_.remove(index);
    }

    private Internal.ProtobufList<Service$Desire> desires_;

    public static Service$GetDesireListResponse parseFrom(
            ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListResponse parseFrom(
            CodedInputStream data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListResponse parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListResponse parseFrom(
            InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireListResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireListResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireListResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireListResponse parseFrom(
            ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListResponse parseFrom(
            byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListResponse$Builder newBuilder() {
        return (Service$GetDesireListResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Service$GetDesireListResponse$Builder newBuilder(Service$GetDesireListResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Service$GetDesireListResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetDesireListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Service$GetDesireListResponse> parser() {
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
                        "desires_",
                        Service$Desire.class,
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0" +
                                "\u0001\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Service$GetDesireListResponse();
            case 4:
                return new Service$GetDesireListResponse$Builder(defaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Service$GetDesireListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetDesireListResponse.class) {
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

    private static final Service$GetDesireListResponse DEFAULT_INSTANCE;

    private static volatile Parser<Service$GetDesireListResponse> PARSER;

    static {
        Service$GetDesireListResponse defaultInstance = new Service$GetDesireListResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Service$GetDesireListResponse.class, defaultInstance);
    }

}
