package content.desire;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Service$Desire extends
        GeneratedMessageLite<Service$Desire, Service$Desire$Builder>
        implements Service$DesireOrBuilder {
    private Service$Desire() {
        id_ = "";
        name_ = "";
        title_ = "";
        bookIds_ = emptyProtobufList();
    }

    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int TITLE_FIELD_NUMBER = 3;
    public static final int ORDER_FIELD_NUMBER = 4;
    public static final int BOOK_IDS_FIELD_NUMBER = 5;
    private int order_;

    public String getId() {
        return id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    private void setId(
            String value) {
        value.getClass();

        id_ = value;
    }

    private void clearId() {

        id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        id_ = value.toStringUtf8();
    }

    private String id_;

    public String getName() {
        return name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    private void setName(
            String value) {
        value.getClass();

        name_ = value;
    }

    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    private String name_;

    public String getTitle() {
        return title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    private void setTitle(
            String value) {
        value.getClass();

        title_ = value;
    }

    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }

    private void setTitleBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        title_ = value.toStringUtf8();
    }

    private String title_;

    public int getOrder() {
        return order_;
    }

    private void setOrder(int value) {

        order_ = value;
    }

    private void clearOrder() {

        order_ = 0;
    }

    public List<String> getBookIdsList() {
        return bookIds_;
    }

    public int getBookIdsCount() {
        return bookIds_.size();
    }

    public String getBookIds(int index) {
        return bookIds_.get(index);
    }

    public ByteString getBookIdsBytes(int index) {
        return ByteString.copyFromUtf8(
                bookIds_.get(index));
    }

    private void setBookIds(
            int index, String value) {
        value.getClass();
        ensureBookIdsIsMutable();
        bookIds_.set(index, value);
    }

    private void addBookIds(
            String value) {
        value.getClass();
        ensureBookIdsIsMutable();
        bookIds_.add(value);
    }

    private void addAllBookIds(
            Iterable<String> values) {
        ensureBookIdsIsMutable();
        AbstractMessageLite.addAll(
                values, bookIds_);
    }

    private void clearBookIds() {
        bookIds_ = emptyProtobufList();
    }

    private void addBookIdsBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureBookIdsIsMutable();
        bookIds_.add(value.toStringUtf8());
    }

    private void ensureBookIdsIsMutable() {
        Internal.ProtobufList<String> tmp = bookIds_;
        if (!tmp.isModifiable()) {
            bookIds_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private Internal.ProtobufList<String> bookIds_;

    public static Service$Desire parseFrom(
            ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$Desire parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$Desire parseFrom(
            CodedInputStream data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$Desire parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$Desire parseFrom(
            InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$Desire parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$Desire parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$Desire parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$Desire parseFrom(
            ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$Desire parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$Desire parseFrom(
            byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$Desire parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$Desire$Builder newBuilder() {
        return (Service$Desire$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Service$Desire$Builder newBuilder(Service$Desire prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Service$Desire defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Service$Desire getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Service$Desire> parser() {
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
                        "id_",
                        "name_",
                        "title_",
                        "order_",
                        "bookIds_",
                };
                String info =
                        "\0\u0005\0\0\u0001\u0005\u0005\0\u0001\0" +
                                "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u021a";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Service$Desire();
            case 4:
                return new Service$Desire$Builder(defaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Service$Desire> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$Desire.class) {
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

    private static final Service$Desire DEFAULT_INSTANCE;

    private static volatile Parser<Service$Desire> PARSER;

    static {
        Service$Desire defaultInstance = new Service$Desire();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Service$Desire.class, defaultInstance);
    }

}
