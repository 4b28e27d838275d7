/*
 * Read-only accessors shared by Service$BookView and its builder. Each text field has a String
 * getter and a ByteString getter for the same value's UTF-8 bytes. learningItems is a repeated
 * field, read as a whole list, by count or by index.
 */
package content.book.collection;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/** What Service$BookView and its builder can be read by. */
public interface Service$BookViewOrBuilder extends MessageLiteOrBuilder {
    String getId();
    ByteString getIdBytes();
    String getSlug();
    ByteString getSlugBytes();
    boolean getIsFree();
    boolean getIsEnabled();
    String getTitle();
    ByteString getTitleBytes();
    String getImageUrl();
    ByteString getImageUrlBytes();
    String getOverview();
    ByteString getOverviewBytes();
    String getOverviewV2();
    ByteString getOverviewV2Bytes();
    int getKeyPointsCount();
    List<String> getLearningItemsList();
    int getLearningItemsCount();
    /**
     * Valid indices run from 0 to getLearningItemsCount() - 1.
     */
    String getLearningItems(int index);
    ByteString getLearningItemsBytes(int index);
    String getAuthor();
    ByteString getAuthorBytes();
    String getAuthorOverview();
    ByteString getAuthorOverviewBytes();
    int getTimeToRead();
    int getTimeToListen();
}
