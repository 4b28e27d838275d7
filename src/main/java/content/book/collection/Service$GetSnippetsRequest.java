package content.book.collection;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ContentLocale;

public final class Service$GetSnippetsRequest extends
        GeneratedMessageLite<Service$GetSnippetsRequest, Service$GetSnippetsRequest$Builder> implements MessageLiteOrBuilder {
    private Service$GetSnippetsRequest() {
        id_ = "";
    }

    public static final int LOCALE_FIELD_NUMBER = 1;
    private int locale_;

    /**
     * <code>locale = 1;</code>
     * @return The enum numeric value on the wire for locale.
     */
    public int getLocaleValue() {
        return locale_;
    }
    /**
     * <code>locale = 1;</code>
     * @return The locale.
     */
    public ContentLocale getLocale() {
        ContentLocale result = ContentLocale.forNumber(locale_);
        return result == null ? ContentLocale.UNRECOGNIZED : result;
    }
    /**
     * <code>locale = 1;</code>
     * @param value The enum numeric value on the wire for locale to set.
     */
    private void setLocaleValue(int value) {
        locale_ = value;
    }
    /**
     * <code>locale = 1;</code>
     * @param value The locale to set.
     */
    private void setLocale(ContentLocale value) {
        locale_ = value.getNumber();

    }

    /**
     * <code>locale = 1;</code>
     */
    private void clearLocale() {
        locale_ = 0;
    }

    public static final int ID_FIELD_NUMBER = 2;
    private String id_;

    /**
     * <code>string id = 2;</code>
     * @return The id.
     */
    public String getId() {
        return id_;
    }

    /**
     * <code>string id = 2;</code>
     * @return The bytes for id.
     */
    public ByteString
    getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    /**
     * <code>string id = 2;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        value.getClass();
        id_ = value;
    }

    /**
     * <code>string id = 2;</code>
     */
    private void clearId() {
        id_ = getDefaultInstance().getId();
    }

    /**
     * <code>string id = 2;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();
    }

    public static final int LIMIT_FIELD_NUMBER = 3;
    private int limit_;

    /**
     * <code>int32 limit = 3;</code>
     * @return The limit.
     */
    public int getLimit() {
        return limit_;
    }

    /**
     * <code>int32 limit = 3;</code>
     * @param value The limit to set.
     */
    private void setLimit(int value) {

        limit_ = value;
    }

    /**
     * <code>int32 limit = 3;</code>
     */
    private void clearLimit() {

        limit_ = 0;
    }

    public static final int OFFSET_FIELD_NUMBER = 4;
    private int offset_;

    /**
     * <code>int32 offset = 4;</code>
     * @return The offset.
     */
    public int getOffset() {
        return offset_;
    }

    /**
     * <code>int32 offset = 4;</code>
     * @param value The offset to set.
     */
    private void setOffset(int value) {

        offset_ = value;
    }

    /**
     * <code>int32 offset = 4;</code>
     */
    private void clearOffset() {

        offset_ = 0;
    }

    public static Service$GetSnippetsRequest parseFrom(
            ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetSnippetsRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetSnippetsRequest parseFrom(ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetSnippetsRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetSnippetsRequest parseFrom(byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetSnippetsRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetSnippetsRequest parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetSnippetsRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$GetSnippetsRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetSnippetsRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$GetSnippetsRequest parseFrom(
            CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetSnippetsRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetSnippetsRequest$Builder newBuilder() {
        return (Service$GetSnippetsRequest$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Service$GetSnippetsRequest$Builder newBuilder(Service$GetSnippetsRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new Service$GetSnippetsRequest();
            }
            case 4: {
                return new Service$GetSnippetsRequest$Builder(f());
            }
            case 2: {
                Object[] objects = new Object[] {
                        "locale_",
                        "id_",
                        "limit_",
                        "offset_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002" +
                                "\u0208\u0003\u0004\u0004\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Service$GetSnippetsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetSnippetsRequest.class) {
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
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final Service$GetSnippetsRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Service$GetSnippetsRequest();
        GeneratedMessageLite.registerDefaultInstance(
                Service$GetSnippetsRequest.class, DEFAULT_INSTANCE);
    }

    public static Service$GetSnippetsRequest f() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetSnippetsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Service$GetSnippetsRequest> PARSER;

    public static Parser<Service$GetSnippetsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
