package content.book.collection;

import com.google.protobuf.x;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.as3;
import unnamed.c97;
import unnamed.dm4;
import unnamed.ez8;
import unnamed.h33;
import unnamed.is3;
import unnamed.iy8;
import unnamed.j2;
import unnamed.j71;
import unnamed.lm0;
import unnamed.sa6;
import unnamed.x2;

public final class Service$GetSnippetsResponse extends
        x<Service$GetSnippetsResponse, ez8> implements sa6 {
    private Service$GetSnippetsResponse() {
        snippets_ = emptyProtobufList();
    }

    public static final int SNIPPETS_FIELD_NUMBER = 1;
    private dm4<Service$BookSnippet> snippets_;

    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    public List<Service$BookSnippet> getSnippetsList() {
        return snippets_;
    }
    /**
     * <code>repeated BookSnippet snippets = 1;</code>
     */
    public List<? extends iy8>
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
    public iy8 getSnippetsOrBuilder(
            int index) {
        return snippets_.get(index);
    }
    private void ensureSnippetsIsMutable() {
        dm4<Service$BookSnippet> tmp = snippets_;
        if (!((x2) tmp).a) {
            snippets_ =
                    x.mutableCopy(tmp);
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
        j2.addAll(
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
            ByteBuffer data) {
        return x.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetSnippetsResponse parseFrom(
            ByteBuffer data,
            h33 extensionRegistry) {
        return x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetSnippetsResponse parseFrom(lm0 data) {
        return x.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetSnippetsResponse parseFrom(
            lm0 data,
            h33 extensionRegistry) {
        return x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetSnippetsResponse parseFrom(byte[] data) {
        return x.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$GetSnippetsResponse parseFrom(
            byte[] data,
            h33 extensionRegistry) {
        return x.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$GetSnippetsResponse parseFrom(InputStream input) {
        return x.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetSnippetsResponse parseFrom(
            InputStream input,
            h33 extensionRegistry) {
        return x.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$GetSnippetsResponse parseDelimitedFrom(InputStream input) {
        return x.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetSnippetsResponse parseDelimitedFrom(
            InputStream input,
            h33 extensionRegistry) {
        return x.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$GetSnippetsResponse parseFrom(
            j71 input) {
        return x.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$GetSnippetsResponse parseFrom(
            j71 input,
            h33 extensionRegistry) {
        return x.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ez8 newBuilder() {
        return (ez8) DEFAULT_INSTANCE.createBuilder();
    }
    public static ez8 newBuilder(Service$GetSnippetsResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            is3 method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new Service$GetSnippetsResponse();
            }
            case 4: {
                return new ez8(f());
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
                c97<Service$GetSnippetsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$GetSnippetsResponse.class) {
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
        x.registerDefaultInstance(
                Service$GetSnippetsResponse.class, DEFAULT_INSTANCE);
    }

    public static Service$GetSnippetsResponse f() {
        return DEFAULT_INSTANCE;
    }

    public static Service$GetSnippetsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile c97<Service$GetSnippetsResponse> PARSER;

    public static c97<Service$GetSnippetsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
