package content.book.collection;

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

public final class Service$BookView extends
        GeneratedMessageLite<Service$BookView, Service$BookView$Builder> implements Service$BookViewOrBuilder {
    private Service$BookView() {
        id_ = "";
        slug_ = "";
        title_ = "";
        imageUrl_ = "";
        overview_ = "";
        overviewV2_ = "";
        learningItems_ = emptyProtobufList();
        author_ = "";
        authorOverview_ = "";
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

    public static final int SLUG_FIELD_NUMBER = 2;
    private String slug_;

    /**
     * <code>string slug = 2;</code>
     * @return The slug.
     */
    @Override
    public String getSlug() {
        return slug_;
    }

    /**
     * <code>string slug = 2;</code>
     * @return The bytes for slug.
     */
    @Override
    public ByteString
    getSlugBytes() {
        return ByteString.copyFromUtf8(slug_);
    }

    /**
     * <code>string slug = 2;</code>
     * @param value The slug to set.
     */
    private void setSlug(
            String value) {
        value.getClass();
        slug_ = value;
    }

    /**
     * <code>string slug = 2;</code>
     */
    private void clearSlug() {
        slug_ = getDefaultInstance().getSlug();
    }

    /**
     * <code>string slug = 2;</code>
     * @param value The bytes for slug to set.
     */
    private void setSlugBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        slug_ = value.toStringUtf8();
    }

    public static final int IS_FREE_FIELD_NUMBER = 3;
    private boolean isFree_;

    /**
     * <code>bool is_free = 3;</code>
     * @return The isFree.
     */
    @Override
    public boolean getIsFree() {
        return isFree_;
    }

    /**
     * <code>bool is_free = 3;</code>
     * @param value The isFree to set.
     */
    private void setIsFree(boolean value) {

        isFree_ = value;
    }

    /**
     * <code>bool is_free = 3;</code>
     */
    private void clearIsFree() {

        isFree_ = false;
    }

    public static final int IS_ENABLED_FIELD_NUMBER = 4;
    private boolean isEnabled_;

    /**
     * <code>bool is_enabled = 4;</code>
     * @return The isEnabled.
     */
    @Override
    public boolean getIsEnabled() {
        return isEnabled_;
    }

    /**
     * <code>bool is_enabled = 4;</code>
     * @param value The isEnabled to set.
     */
    private void setIsEnabled(boolean value) {

        isEnabled_ = value;
    }

    /**
     * <code>bool is_enabled = 4;</code>
     */
    private void clearIsEnabled() {

        isEnabled_ = false;
    }

    public static final int TITLE_FIELD_NUMBER = 5;
    private String title_;

    /**
     * <code>string title = 5;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
        return title_;
    }

    /**
     * <code>string title = 5;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
    getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    /**
     * <code>string title = 5;</code>
     * @param value The title to set.
     */
    private void setTitle(
            String value) {
        value.getClass();
        title_ = value;
    }

    /**
     * <code>string title = 5;</code>
     */
    private void clearTitle() {
        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <code>string title = 5;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
    }

    public static final int IMAGE_URL_FIELD_NUMBER = 6;
    private String imageUrl_;

    /**
     * <code>string image_url = 6;</code>
     * @return The imageUrl.
     */
    @Override
    public String getImageUrl() {
        return imageUrl_;
    }

    /**
     * <code>string image_url = 6;</code>
     * @return The bytes for imageUrl.
     */
    @Override
    public ByteString
    getImageUrlBytes() {
        return ByteString.copyFromUtf8(imageUrl_);
    }

    /**
     * <code>string image_url = 6;</code>
     * @param value The imageUrl to set.
     */
    private void setImageUrl(
            String value) {
        value.getClass();
        imageUrl_ = value;
    }

    /**
     * <code>string image_url = 6;</code>
     */
    private void clearImageUrl() {
        imageUrl_ = getDefaultInstance().getImageUrl();
    }

    /**
     * <code>string image_url = 6;</code>
     * @param value The bytes for imageUrl to set.
     */
    private void setImageUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        imageUrl_ = value.toStringUtf8();
    }

    public static final int OVERVIEW_FIELD_NUMBER = 7;
    private String overview_;

    /**
     * <code>string overview = 7;</code>
     * @return The overview.
     */
    @Override
    public String getOverview() {
        return overview_;
    }

    /**
     * <code>string overview = 7;</code>
     * @return The bytes for overview.
     */
    @Override
    public ByteString
    getOverviewBytes() {
        return ByteString.copyFromUtf8(overview_);
    }

    /**
     * <code>string overview = 7;</code>
     * @param value The overview to set.
     */
    private void setOverview(
            String value) {
        value.getClass();
        overview_ = value;
    }

    /**
     * <code>string overview = 7;</code>
     */
    private void clearOverview() {
        overview_ = getDefaultInstance().getOverview();
    }

    /**
     * <code>string overview = 7;</code>
     * @param value The bytes for overview to set.
     */
    private void setOverviewBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        overview_ = value.toStringUtf8();
    }

    public static final int OVERVIEW_V2_FIELD_NUMBER = 8;
    private String overviewV2_;

    /**
     * <code>string overview_v2 = 8;</code>
     * @return The overviewV2.
     */
    @Override
    public String getOverviewV2() {
        return overviewV2_;
    }

    /**
     * <code>string overview_v2 = 8;</code>
     * @return The bytes for overviewV2.
     */
    @Override
    public ByteString
    getOverviewV2Bytes() {
        return ByteString.copyFromUtf8(overviewV2_);
    }

    /**
     * <code>string overview_v2 = 8;</code>
     * @param value The overviewV2 to set.
     */
    private void setOverviewV2(
            String value) {
        value.getClass();
        overviewV2_ = value;
    }

    /**
     * <code>string overview_v2 = 8;</code>
     */
    private void clearOverviewV2() {
        overviewV2_ = getDefaultInstance().getOverviewV2();
    }

    /**
     * <code>string overview_v2 = 8;</code>
     * @param value The bytes for overviewV2 to set.
     */
    private void setOverviewV2Bytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        overviewV2_ = value.toStringUtf8();
    }

    public static final int KEY_POINTS_COUNT_FIELD_NUMBER = 9;
    private int keyPointsCount_;

    /**
     * <code>int32 key_points_count = 9;</code>
     * @return The keyPointsCount.
     */
    @Override
    public int getKeyPointsCount() {
        return keyPointsCount_;
    }

    /**
     * <code>int32 key_points_count = 9;</code>
     * @param value The keyPointsCount to set.
     */
    private void setKeyPointsCount(int value) {

        keyPointsCount_ = value;
    }

    /**
     * <code>int32 key_points_count = 9;</code>
     */
    private void clearKeyPointsCount() {

        keyPointsCount_ = 0;
    }

    public static final int LEARNING_ITEMS_FIELD_NUMBER = 10;
    private Internal.ProtobufList<String> learningItems_;

    /**
     * <code>repeated string learning_items = 10;</code>
     * @return A list containing the learningItems.
     */
    @Override
    public List<String>
    getLearningItemsList() {
        return learningItems_;
    }
    /**
     * <code>repeated string learning_items = 10;</code>
     * @return The count of learningItems.
     */
    @Override
    public int getLearningItemsCount() {
        return learningItems_.size();
    }
    /**
     * <code>repeated string learning_items = 10;</code>
     * @param index The index of the element to return.
     * @return The learningItems at the given index.
     */
    @Override
    public String getLearningItems(int index) {
        return learningItems_.get(index);
    }
    /**
     * <code>repeated string learning_items = 10;</code>
     * @param index The index of the value to return.
     * @return The bytes of the learningItems at the given index.
     */
    @Override
    public ByteString
    getLearningItemsBytes(int index) {
        return ByteString.copyFromUtf8(learningItems_.get(index));
    }
    private void ensureLearningItemsIsMutable() {
        Internal.ProtobufList<String> tmp = learningItems_;
        if (!tmp.isModifiable()) {
            learningItems_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated string learning_items = 10;</code>
     * @param index The index to set the value at.
     * @param value The learningItems to set.
     */
    private void setLearningItems(
            int index, String value) {
        value.getClass();
        ensureLearningItemsIsMutable();
        learningItems_.set(index, value);
    }
    /**
     * <code>repeated string learning_items = 10;</code>
     * @param value The learningItems to add.
     */
    private void addLearningItems(
            String value) {
        value.getClass();
        ensureLearningItemsIsMutable();
        learningItems_.add(value);
    }
    /**
     * <code>repeated string learning_items = 10;</code>
     * @param values The learningItems to add.
     */
    private void addAllLearningItems(
            Iterable<String> values) {
        ensureLearningItemsIsMutable();
        AbstractMessageLite.addAll(
                values, learningItems_);
    }
    /**
     * <code>repeated string learning_items = 10;</code>
     */
    private void clearLearningItems() {
        learningItems_ = emptyProtobufList();
    }
    /**
     * <code>repeated string learning_items = 10;</code>
     * @param value The bytes of the learningItems to add.
     */
    private void addLearningItemsBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureLearningItemsIsMutable();
        learningItems_.add(value.toStringUtf8());
    }

    public static final int AUTHOR_FIELD_NUMBER = 11;
    private String author_;

    /**
     * <code>string author = 11;</code>
     * @return The author.
     */
    @Override
    public String getAuthor() {
        return author_;
    }

    /**
     * <code>string author = 11;</code>
     * @return The bytes for author.
     */
    @Override
    public ByteString
    getAuthorBytes() {
        return ByteString.copyFromUtf8(author_);
    }

    /**
     * <code>string author = 11;</code>
     * @param value The author to set.
     */
    private void setAuthor(
            String value) {
        value.getClass();
        author_ = value;
    }

    /**
     * <code>string author = 11;</code>
     */
    private void clearAuthor() {
        author_ = getDefaultInstance().getAuthor();
    }

    /**
     * <code>string author = 11;</code>
     * @param value The bytes for author to set.
     */
    private void setAuthorBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        author_ = value.toStringUtf8();
    }

    public static final int AUTHOR_OVERVIEW_FIELD_NUMBER = 12;
    private String authorOverview_;

    /**
     * <code>string author_overview = 12;</code>
     * @return The authorOverview.
     */
    @Override
    public String getAuthorOverview() {
        return authorOverview_;
    }

    /**
     * <code>string author_overview = 12;</code>
     * @return The bytes for authorOverview.
     */
    @Override
    public ByteString
    getAuthorOverviewBytes() {
        return ByteString.copyFromUtf8(authorOverview_);
    }

    /**
     * <code>string author_overview = 12;</code>
     * @param value The authorOverview to set.
     */
    private void setAuthorOverview(
            String value) {
        value.getClass();
        authorOverview_ = value;
    }

    /**
     * <code>string author_overview = 12;</code>
     */
    private void clearAuthorOverview() {
        authorOverview_ = getDefaultInstance().getAuthorOverview();
    }

    /**
     * <code>string author_overview = 12;</code>
     * @param value The bytes for authorOverview to set.
     */
    private void setAuthorOverviewBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        authorOverview_ = value.toStringUtf8();
    }

    public static final int TIME_TO_READ_FIELD_NUMBER = 13;
    private int timeToRead_;

    /**
     * <code>int32 time_to_read = 13;</code>
     * @return The timeToRead.
     */
    @Override
    public int getTimeToRead() {
        return timeToRead_;
    }

    /**
     * <code>int32 time_to_read = 13;</code>
     * @param value The timeToRead to set.
     */
    private void setTimeToRead(int value) {

        timeToRead_ = value;
    }

    /**
     * <code>int32 time_to_read = 13;</code>
     */
    private void clearTimeToRead() {

        timeToRead_ = 0;
    }

    public static final int TIME_TO_LISTEN_FIELD_NUMBER = 14;
    private int timeToListen_;

    /**
     * <code>int32 time_to_listen = 14;</code>
     * @return The timeToListen.
     */
    @Override
    public int getTimeToListen() {
        return timeToListen_;
    }

    /**
     * <code>int32 time_to_listen = 14;</code>
     * @param value The timeToListen to set.
     */
    private void setTimeToListen(int value) {

        timeToListen_ = value;
    }

    /**
     * <code>int32 time_to_listen = 14;</code>
     */
    private void clearTimeToListen() {

        timeToListen_ = 0;
    }

    public static Service$BookView parseFrom(
            ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$BookView parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$BookView parseFrom(ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$BookView parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$BookView parseFrom(byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Service$BookView parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Service$BookView parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$BookView parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$BookView parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$BookView parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Service$BookView parseFrom(
            CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Service$BookView parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Service$BookView$Builder newBuilder() {
        return (Service$BookView$Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Service$BookView$Builder newBuilder(Service$BookView prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: {
                return new Service$BookView();
            }
            case 4: {
                return new Service$BookView$Builder(f());
            }
            case 2: {
                Object[] objects = new Object[] {
                        "id_",
                        "slug_",
                        "isFree_",
                        "isEnabled_",
                        "title_",
                        "imageUrl_",
                        "overview_",
                        "overviewV2_",
                        "keyPointsCount_",
                        "learningItems_",
                        "author_",
                        "authorOverview_",
                        "timeToRead_",
                        "timeToListen_",
                };
                String info =
                        "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0001\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\u0007\u0004\u0007\u0005\u0208\u0006\u0208\u0007\u0208" +
                                "\b\u0208\t\u0004\n\u021a\u000b\u0208\f\u0208\r\u0004\u000e\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Service$BookView> parser = PARSER;
                if (parser == null) {
                    synchronized (Service$BookView.class) {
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

    private static final Service$BookView DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Service$BookView();
        GeneratedMessageLite.registerDefaultInstance(
                Service$BookView.class, DEFAULT_INSTANCE);
    }

    public static Service$BookView f() {
        return DEFAULT_INSTANCE;
    }

    public static Service$BookView getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Service$BookView> PARSER;

    public static Parser<Service$BookView> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
