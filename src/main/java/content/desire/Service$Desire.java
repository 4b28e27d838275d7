package content.desire;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.as3;
import unnamed.c97;
import unnamed.dm4;
import unnamed.h33;
import unnamed.is3;
import unnamed.j2;
import unnamed.j71;
import unnamed.lm0;
import unnamed.qy8;
import unnamed.ry8;
import unnamed.x2;

public final class Service$Desire extends
        com.google.protobuf.x<Service$Desire, qy8>
        implements ry8 {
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

    public lm0 getIdBytes() {
        return lm0.p(id_);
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
            lm0 value) {
        j2.checkByteStringIsUtf8(value);

        id_ = value.E();
    }

    private String id_;

    public String getName() {
        return name_;
    }

    public lm0 getNameBytes() {
        return lm0.p(name_);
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
            lm0 value) {
        j2.checkByteStringIsUtf8(value);

        name_ = value.E();
    }

    private String name_;

    public String getTitle() {
        return title_;
    }

    public lm0 getTitleBytes() {
        return lm0.p(title_);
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
            lm0 value) {
        j2.checkByteStringIsUtf8(value);

        title_ = value.E();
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

    public lm0 getBookIdsBytes(int index) {
        return lm0.p(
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
        j2.addAll(
                values, bookIds_);
    }

    private void clearBookIds() {
        bookIds_ = emptyProtobufList();
    }

    private void addBookIdsBytes(
            lm0 value) {
        j2.checkByteStringIsUtf8(value);
        ensureBookIdsIsMutable();
        bookIds_.add(value.E());
    }

    private void ensureBookIdsIsMutable() {
        dm4<String> tmp = bookIds_;
        if (!((x2<String>) tmp).a) {
            bookIds_ = com.google.protobuf.x.mutableCopy(tmp);
        }
    }

    private dm4<String> bookIds_;

    public static Service$Desire parseFrom(
            ByteBuffer data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$Desire parseFrom(
            ByteBuffer data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$Desire parseFrom(
            j71 data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$Desire parseFrom(
            j71 data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$Desire parseFrom(
            InputStream input) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$Desire parseFrom(
            InputStream input,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$Desire parseDelimitedFrom(InputStream input) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Service$Desire parseDelimitedFrom(
            InputStream input,
            h33 extensionRegistry) {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$Desire parseFrom(
            lm0 data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$Desire parseFrom(
            lm0 data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Service$Desire parseFrom(
            byte[] data) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Service$Desire parseFrom(
            byte[] data,
            h33 extensionRegistry) {
        return com.google.protobuf.x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static qy8 newBuilder() {
        return (qy8) DEFAULT_INSTANCE.createBuilder();
    }

    public static qy8 newBuilder(Service$Desire prototype) {
        return (qy8) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Service$Desire defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Service$Desire getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static c97<Service$Desire> parser() {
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
                        "name_",
                        "title_",
                        "order_",
                        "bookIds_",
                };
                String info =
                        "\0\u0005\0\0\u0001\u0005\u0005\0\u0001\0" +
                                "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u021a";
                return com.google.protobuf.x.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Service$Desire();
            case 4:
                return new qy8(defaultInstance());
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                c97<Service$Desire> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$Desire.class) {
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

    private static final Service$Desire DEFAULT_INSTANCE;

    private static volatile c97<Service$Desire> PARSER;

    static {
        Service$Desire defaultInstance = new Service$Desire();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.x.registerDefaultInstance(
                Service$Desire.class, defaultInstance);
    }

}
