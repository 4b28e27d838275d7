package content.desire;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ContentLocale;

public final class Service$GetDesireListRequest extends
        GeneratedMessageLite<Service$GetDesireListRequest, Service$GetDesireListRequest$Builder>
        implements MessageLiteOrBuilder {
    private Service$GetDesireListRequest() {
    }

    public static final int LOCALE_FIELD_NUMBER = 1;

    public ContentLocale getLocale() {
        ContentLocale result = ContentLocale.forNumber(locale_);
        return result == null ? ContentLocale.UNRECOGNIZED : result;
    }

    public int getLocaleValue() {
        return locale_;
    }

    private void setLocaleValue(int value) {
        locale_ = value;
    }

    private void setLocale(ContentLocale value) {
        locale_ = value.getNumber();

    }

    private void clearLocale() {

        locale_ = 0;
    }

    private int locale_;

    public static Service$GetDesireListRequest parseFrom(
            ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListRequest parseFrom(
            CodedInputStream data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListRequest parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListRequest parseFrom(
            InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireListRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireListRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$GetDesireListRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetDesireListRequest parseFrom(
            ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListRequest parseFrom(
            byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$GetDesireListRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$GetDesireListRequest$Builder newBuilder() {
        return (Service$GetDesireListRequest$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Service$GetDesireListRequest$Builder newBuilder(Service$GetDesireListRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Service$GetDesireListRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetDesireListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Service$GetDesireListRequest> parser() {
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
                        "locale_",
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0" +
                                "\u0001\f";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Service$GetDesireListRequest();
            case 4:
                return new Service$GetDesireListRequest$Builder(defaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Service$GetDesireListRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetDesireListRequest.class) {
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

    private static final Service$GetDesireListRequest DEFAULT_INSTANCE;

    private static volatile Parser<Service$GetDesireListRequest> PARSER;

    static {
        Service$GetDesireListRequest defaultInstance = new Service$GetDesireListRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Service$GetDesireListRequest.class, defaultInstance);
    }

}
