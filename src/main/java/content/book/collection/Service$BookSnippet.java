package content.book.collection;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Service$BookSnippet extends
        GeneratedMessageLite<Service$BookSnippet, Service$BookSnippet$Builder> implements Service$BookSnippetOrBuilder {
    private Service$BookSnippet() {
        id_ = "";
        title_ = "";
        imageUrl_ = "";
        author_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private String id_;

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @Override
    public String getId() {
        return id_;
    }

    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
    getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        value.getClass();
        id_ = value;
    }

    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {
        id_ = getDefaultInstance().getId();
    }

    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private String title_;

    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
        return title_;
    }

    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
    getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    private void setTitle(
            String value) {
        value.getClass();
        title_ = value;
    }

    /**
     * <code>string title = 2;</code>
     */
    private void clearTitle() {
        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
    }

    public static final int IMAGE_URL_FIELD_NUMBER = 3;
    private String imageUrl_;

    /**
     * <code>string image_url = 3;</code>
     * @return The imageUrl.
     */
    @Override
    public String getImageUrl() {
        return imageUrl_;
    }

    /**
     * <code>string image_url = 3;</code>
     * @return The bytes for imageUrl.
     */
    @Override
    public ByteString
    getImageUrlBytes() {
        return ByteString.copyFromUtf8(imageUrl_);
    }

    /**
     * <code>string image_url = 3;</code>
     * @param value The imageUrl to set.
     */
    private void setImageUrl(
            String value) {
        value.getClass();
        imageUrl_ = value;
    }

    /**
     * <code>string image_url = 3;</code>
     */
    private void clearImageUrl() {
        imageUrl_ = getDefaultInstance().getImageUrl();
    }

    /**
     * <code>string image_url = 3;</code>
     * @param value The bytes for imageUrl to set.
     */
    private void setImageUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        imageUrl_ = value.toStringUtf8();
    }

    public static final int AUTHOR_FIELD_NUMBER = 4;
    private String author_;

    /**
     * <code>string author = 4;</code>
     * @return The author.
     */
    @Override
    public String getAuthor() {
        return author_;
    }

    /**
     * <code>string author = 4;</code>
     * @return The bytes for author.
     */
    @Override
    public ByteString
    getAuthorBytes() {
        return ByteString.copyFromUtf8(author_);
    }

    /**
     * <code>string author = 4;</code>
     * @param value The author to set.
     */
    private void setAuthor(
            String value) {
        value.getClass();
        author_ = value;
    }

    /**
     * <code>string author = 4;</code>
     */
    private void clearAuthor() {
        author_ = getDefaultInstance().getAuthor();
    }

    /**
     * <code>string author = 4;</code>
     * @param value The bytes for author to set.
     */
    private void setAuthorBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        author_ = value.toStringUtf8();
    }

    public static Service$BookSnippet parseFrom(
            ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$BookSnippet parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$BookSnippet parseFrom(ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$BookSnippet parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$BookSnippet parseFrom(byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$BookSnippet parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$BookSnippet parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$BookSnippet parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$BookSnippet parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$BookSnippet parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$BookSnippet parseFrom(
            CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$BookSnippet parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$BookSnippet$Builder newBuilder() {
        return (Service$BookSnippet$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Service$BookSnippet$Builder newBuilder(Service$BookSnippet prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new Service$BookSnippet();
            }
            case 4: {
                return new Service$BookSnippet$Builder(f());
            }
            case 2: {
                Object[] objects = new Object[] {
                        "id_",
                        "title_",
                        "imageUrl_",
                        "author_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\u0208\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Service$BookSnippet> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$BookSnippet.class) {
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

    private static final Service$BookSnippet DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Service$BookSnippet();
        GeneratedMessageLite.registerDefaultInstance(
                Service$BookSnippet.class, DEFAULT_INSTANCE);
    }

    public static Service$BookSnippet f() {
        return DEFAULT_INSTANCE;
    }

    public static Service$BookSnippet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Service$BookSnippet> PARSER;

    public static Parser<Service$BookSnippet> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
