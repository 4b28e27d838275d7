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

public final class Service$GetBooksResponse extends
        GeneratedMessageLite<Service$GetBooksResponse, Service$GetBooksResponse$Builder> implements MessageLiteOrBuilder {
    private Service$GetBooksResponse() {
        books_ = emptyProtobufList();
    }

    public static final int BOOKS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Service$BookView> books_;

    /**
     * <code>repeated BookView books = 1;</code>
     */
    public List<Service$BookView> getBooksList() {
        return books_;
    }
    /**
     * <code>repeated BookView books = 1;</code>
     */
    public List<? extends Service$BookViewOrBuilder>
    getBooksOrBuilderList() {
        return books_;
    }
    /**
     * <code>repeated BookView books = 1;</code>
     */
    public int getBooksCount() {
        return books_.size();
    }
    /**
     * <code>repeated BookView books = 1;</code>
     */
    public Service$BookView getBooks(int index) {
        return books_.get(index);
    }
    /**
     * <code>repeated BookView books = 1;</code>
     */
    public Service$BookViewOrBuilder getBooksOrBuilder(
            int index) {
        return books_.get(index);
    }
    private void ensureBooksIsMutable() {
        Internal.ProtobufList<Service$BookView> tmp = books_;
        if (!tmp.isModifiable()) {
            books_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated BookView books = 1;</code>
     */
    private void setBooks(
            int index, Service$BookView value) {
        value.getClass();
        ensureBooksIsMutable();
        books_.set(index, value);
    }
    /**
     * <code>repeated BookView books = 1;</code>
     */
    private void addBooks(Service$BookView value) {
        value.getClass();
        ensureBooksIsMutable();
        books_.add(value);
    }
    /**
     * <code>repeated BookView books = 1;</code>
     */
    private void addBooks(
            int index, Service$BookView value) {
        value.getClass();
        ensureBooksIsMutable();
        books_.add(index, value);
    }
    /**
     * <code>repeated BookView books = 1;</code>
     */
    private void addAllBooks(
            Iterable<? extends Service$BookView> values) {
        ensureBooksIsMutable();
        AbstractMessageLite.addAll(
                values, books_);
    }
    /**
     * <code>repeated BookView books = 1;</code>
     */
    private void clearBooks() {
        books_ = emptyProtobufList();
    }
    /**
     * <code>repeated BookView books = 1;</code>
     */
    private void removeBooks(int index) {
        ensureBooksIsMutable();
        books_.remove(index);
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

    public static Service$GetBooksResponse parseFrom(
            ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetBooksResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetBooksResponse parseFrom(ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetBooksResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetBooksResponse parseFrom(byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetBooksResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetBooksResponse parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetBooksResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$GetBooksResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetBooksResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$GetBooksResponse parseFrom(
            CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetBooksResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$GetBooksResponse$Builder newBuilder() {
        return (Service$GetBooksResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Service$GetBooksResponse$Builder newBuilder(Service$GetBooksResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new Service$GetBooksResponse();
            }
            case 4: {
                return new Service$GetBooksResponse$Builder(f());
            }
            case 2: {
                Object[] objects = new Object[] {
                        "books_",
                        Service$BookView.class,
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
                Parser<Service$GetBooksResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetBooksResponse.class) {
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

    private static final Service$GetBooksResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Service$GetBooksResponse();
        GeneratedMessageLite.registerDefaultInstance(
                Service$GetBooksResponse.class, DEFAULT_INSTANCE);
    }

    public static Service$GetBooksResponse f() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetBooksResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Service$GetBooksResponse> PARSER;

    public static Parser<Service$GetBooksResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
