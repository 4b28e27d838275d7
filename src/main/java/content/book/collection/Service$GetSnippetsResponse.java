package content.book.collection;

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

public final class Service$GetSnippetsResponse extends
        GeneratedMessageLite<Service$GetSnippetsResponse, Service$GetSnippetsResponse$Builder> implements MessageLiteOrBuilder {
    private Service$GetSnippetsResponse() {
        snippets_ = emptyProtobufList();
    }

    public static final int SNIPPETS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Service$BookSnippet> snippets_;

    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    public List<Service$BookSnippet> getSnippetsList() {
        return snippets_;
    }
    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    public List<? extends Service$BookSnippetOrBuilder>
    getSnippetsOrBuilderList() {
        return snippets_;
    }
    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    public int getSnippetsCount() {
        return snippets_.size();
    }
    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    public Service$BookSnippet getSnippets(int index) {
        return snippets_.get(index);
    }
    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    public Service$BookSnippetOrBuilder getSnippetsOrBuilder(
            int index) {
        return snippets_.get(index);
    }
    private void ensureSnippetsIsMutable() {
        Internal.ProtobufList<Service$BookSnippet> tmp = snippets_;
        if (!tmp.isModifiable()) {
            snippets_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    private void setSnippets(
            int index, Service$BookSnippet value) {
        value.getClass();
        ensureSnippetsIsMutable();
        snippets_.set(index, value);
    }
    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    private void addSnippets(Service$BookSnippet value) {
        value.getClass();
        ensureSnippetsIsMutable();
        snippets_.add(value);
    }
    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    private void addSnippets(
            int index, Service$BookSnippet value) {
        value.getClass();
        ensureSnippetsIsMutable();
        snippets_.add(index, value);
    }
    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    private void addAllSnippets(
            Iterable<? extends Service$BookSnippet> values) {
        ensureSnippetsIsMutable();
        AbstractMessageLite.addAll(
                values, snippets_);
    }
    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    private void clearSnippets() {
        snippets_ = emptyProtobufList();
    }
    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    private void removeSnippets(int index) {
        ensureSnippetsIsMutable();
        snippets_.remove(index);
    }

    public static final int COUNT_FIELD_NUMBER = 2;
    private int count_;

    /**
     * <code>int32 count = 2;</code>
     * @return The count.
     */
    public int getCount() {
        return count_;
    }

    /**
     * <code>int32 count = 2;</code>
     * @param value The count to set.
     */
    private void setCount(int value) {

        count_ = value;
    }

    /**
     * <code>int32 count = 2;</code>
     */
    private void clearCount() {

        count_ = 0;
    }

    public static Service$GetSnippetsResponse parseFrom(
            ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetSnippetsResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetSnippetsResponse parseFrom(ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetSnippetsResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetSnippetsResponse parseFrom(byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetSnippetsResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetSnippetsResponse parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetSnippetsResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$GetSnippetsResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetSnippetsResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$GetSnippetsResponse parseFrom(
            CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetSnippetsResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetSnippetsResponse$Builder newBuilder() {
        return (Service$GetSnippetsResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Service$GetSnippetsResponse$Builder newBuilder(Service$GetSnippetsResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new Service$GetSnippetsResponse();
            }
            case 4: {
                return new Service$GetSnippetsResponse$Builder(f());
            }
            case 2: {
                Object[] objects = new Object[] {
                        "snippets_",
                        Service$BookSnippet.class,
                        "count_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002" +
                                "\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Service$GetSnippetsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetSnippetsResponse.class) {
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

    private static final Service$GetSnippetsResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Service$GetSnippetsResponse();
        GeneratedMessageLite.registerDefaultInstance(
                Service$GetSnippetsResponse.class, DEFAULT_INSTANCE);
    }

    public static Service$GetSnippetsResponse f() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetSnippetsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Service$GetSnippetsResponse> PARSER;

    public static Parser<Service$GetSnippetsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
